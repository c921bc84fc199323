/*
 * Requests the wallet balance and hands the Double from the reply to MyWalletView, or the failure
 * message to getMyWalletFailer.
 */
package com.xx.servicecar.presenter;

import android.content.Context;

import com.xx.servicecar.model.BaseResult;
import com.xx.servicecar.net.BaseCallback;
import com.xx.servicecar.net.ServiceCarClient;
import com.xx.servicecar.param.HeadData;
import com.xx.servicecar.view.MyWalletView;

import java.util.Map;

/**
 * 我的钱包
 */

public class MyWalletPresenter {

    /**
     * Receives both the balance and the failure callbacks.
     */
    private MyWalletView myWalletView;
    public MyWalletPresenter(MyWalletView myWalletView){
        this.myWalletView=myWalletView;
    }


    public void getMyWalletBalance(Context context,long userId){
        Map<String,Object> baseMap= HeadData.getData(context);
        // The request carries only the HeadData entries; no balance-specific keys are added.
        ServiceCarClient.getMyWalletBalance( baseMap, new BaseCallback<BaseResult<Double>>() {
            @Override
            public void onSuccess(BaseResult<Double> response) {
                myWalletView.getMyWalletSuccess(response.data);
            }

            @Override
            public void onFailures(String message) {
                myWalletView.getMyWalletFailer(message);
            }
        });
    }
}
