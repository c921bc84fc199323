/*
 * Login callbacks: a UserInfoBean on success or a String failure.
 */
package com.xx.servicecar.view;

import com.xx.servicecar.model.UserInfoBean;

public interface LoginView {
    void loginSuccess(UserInfoBean bean);
    void loginFailed(String msg);
}
