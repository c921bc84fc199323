/*
 * Requests the payment info for one id and hands the resulting WeiXinPayInfoEntity, or the failure
 * message, to the view given at construction.
 */
package com.xx.servicecar.presenter;

import android.content.Context;

import com.xx.servicecar.model.BaseResult;
import com.xx.servicecar.model.WeiXinPayInfoEntity;
import com.xx.servicecar.net.BaseCallback;
import com.xx.servicecar.net.ServiceCarClient;
import com.xx.servicecar.param.HeadData;
import com.xx.servicecar.view.WXPayView;

import java.util.Map;

public class WXPayPresenter {

    private WXPayView wxPayView;

    public WXPayPresenter(WXPayView wxPayView) {
        this.wxPayView = wxPayView;
    }

    public void getWXPayData(Context context, long id) {
        // The id is added to the HeadData map under the plain key id.
        Map<String, Object> baseMap = HeadData.getData(context);
        baseMap.put("id", id);
        // The result arrives later through the callback, so getWXPayData returns before the
        // payment info exists.
        ServiceCarClient.getWXPayData(baseMap, new BaseCallback<BaseResult<WeiXinPayInfoEntity>>() {
            @Override
            public void onSuccess(BaseResult<WeiXinPayInfoEntity> response) {
                wxPayView.getPaySuccess(response.data);
            }

            @Override
            public void onFailures(String message) {
                wxPayView.getPayFailer(message);
            }
        });
    }

}
