/*
 * Registration callbacks: invite success or failure as Strings, a Void save result, a UserInfoBean
 * on register, and a register failure.
 */
package com.xx.servicecar.view;

import com.xx.servicecar.model.UserInfoBean;

public interface RegisterView {
    void getInviteFailed(String s);
    void getInviteSuccess(String s);
    void saveSuccess(Void result);
    void registerSuccess(UserInfoBean UserBean);
    void registerFailed(String s);
}
