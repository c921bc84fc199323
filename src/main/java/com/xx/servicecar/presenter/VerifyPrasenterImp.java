/*
 * Requests a verification code for a phone number and checks a code the user entered, reporting
 * each result to the view held from construction. Neither call reads HeadData. getVerify passes
 * type and phone number straight to the client, and checkVerifyCode builds a fresh map.
 */
package com.xx.servicecar.presenter;

import android.content.Context;

import com.xx.servicecar.model.BaseResult;
import com.xx.servicecar.net.BaseCallback;
import com.xx.servicecar.net.ServiceCarClient;
import com.xx.servicecar.presenter.presenter.VerifyPresenter;
import com.xx.servicecar.view.VerifyView;

import java.util.HashMap;
import java.util.Map;

public class VerifyPrasenterImp implements VerifyPresenter {
    private VerifyView verifyView;

    public VerifyPrasenterImp(VerifyView verifyView) {
        this.verifyView = verifyView;
    }

    @Override
    public void getVerify(Context context, String phoneNumber, int type) {
        // On success the server's Boolean in response.data goes to getVerifySuccess, and any
        // failure message goes to getVerifyFailed.
        ServiceCarClient.getVerifyCode(type, phoneNumber, new BaseCallback<BaseResult<Boolean>>() {
            @Override
            public void onSuccess(BaseResult<Boolean> response) {
                verifyView.getVerifySuccess(response.data);
            }

            @Override
            public void onFailures(String message) {
                verifyView.getVerifyFailed(message);
            }
        });
    }

    @Override
    public void checkVerifyCode(String phoneNumber, String verifyCode) {
        // Because this is a new HashMap, no HeadData entries are sent with the check, only
        // telephone and verificationCode.
        Map<String, Object> baseMap = new HashMap<String, Object>();
        baseMap.put("telephone", phoneNumber);
        baseMap.put("verificationCode", verifyCode);
        ServiceCarClient.checkVerifyCode(baseMap, new BaseCallback<BaseResult<Boolean>>() {
            @Override
            public void onSuccess(BaseResult<Boolean> response) {
                // The view receives the Boolean result of the check as is.
                verifyView.getCheckVerifySuccess(response.data);
            }

            @Override
            public void onFailures(String message) {
                verifyView.getCheckVerifyFailed(message);
            }
        });
    }
}
