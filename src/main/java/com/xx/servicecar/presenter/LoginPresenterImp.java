/*
 * Sends a login name and password to ServiceCarClient.login and passes the returned UserInfoBean,
 * or the failure message, to a LoginView. It needs no Context because it builds its own map
 * instead of starting from HeadData.
 */
package com.xx.servicecar.presenter;

import com.xx.servicecar.model.BaseResult;
import com.xx.servicecar.model.UserInfoBean;
import com.xx.servicecar.net.BaseCallback;
import com.xx.servicecar.net.ServiceCarClient;
import com.xx.servicecar.presenter.presenter.LoginPresenter;
import com.xx.servicecar.view.LoginView;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenterImp implements LoginPresenter {
    private LoginView loginView;

    public LoginPresenterImp(LoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public void login(String account, String password) {
        // A plain HashMap is used instead of HeadData.getData, so the login request carries only
        // these two fields.
        Map<String, Object> baseMap = new HashMap<>();
        baseMap.put("loginName", account);
        baseMap.put("password", password);
        ServiceCarClient.login(baseMap, new BaseCallback<BaseResult<UserInfoBean>>() {
            @Override
            public void onSuccess(BaseResult<UserInfoBean> response) {
                loginView.loginSuccess(response.data);
            }

            @Override
            public void onFailures(String message) {
                loginView.loginFailed(message);
            }
        });
    }
}
