/*
 * Sends a phone number and a new password to the server through ServiceCarClient.setPassword, then
 * passes the result to a ForgetPSView: the Boolean data on success, or the message text on
 * failure. The request map starts from HeadData.getData(context), so any common parameters in that
 * map go out with the two added fields.
 */
package com.xx.servicecar.presenter;

import android.content.Context;

import com.xx.servicecar.model.BaseResult;
import com.xx.servicecar.net.BaseCallback;
import com.xx.servicecar.net.ServiceCarClient;
import com.xx.servicecar.param.HeadData;
import com.xx.servicecar.presenter.presenter.ForgetPSPresenter;
import com.xx.servicecar.view.ForgetPSView;

import java.util.Map;

public class ForgetPSPresenterImp implements ForgetPSPresenter {
    private ForgetPSView forgetPSView;

    public ForgetPSPresenterImp(ForgetPSView forgetPSView) {
        this.forgetPSView = forgetPSView;
    }

    @Override
    public void setPassword(Context context, String tel, String password) {
        // Both keys are put into the map that HeadData returns, so a key of the same name already
        // in it would be overwritten.
        Map<String, Object> map = HeadData.getData(context);
        map.put("telephone", tel);
        map.put("password", password);
        ServiceCarClient.setPassword(map, new BaseCallback<BaseResult<Boolean>>() {
            @Override
            public void onSuccess(BaseResult<Boolean> response) {
                forgetPSView.getForgetPSSuccess(response.data);
            }

            @Override
            public void onFailures(String message) {
                forgetPSView.getForgetPSFailer(message);
            }
        });
    }

}
