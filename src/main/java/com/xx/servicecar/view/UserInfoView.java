/*
 * Callbacks for loading user info as a UserInfoBean and for a Boolean update result, each with its
 * own failure.
 */
package com.xx.servicecar.view;

import com.xx.servicecar.model.UserInfoBean;

public interface UserInfoView {
    void getUserInfoSuccess(UserInfoBean bean);
    void UpdataUserInfoSuccess(Boolean result);
    void getUserInfoFailer(String s);
    void UpdataUserInfoFailed(String msg);

}
