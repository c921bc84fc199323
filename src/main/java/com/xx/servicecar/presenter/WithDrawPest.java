/*
 * Submits a withdrawal amount for an openid and passes the returned PromInfo, or the failure
 * message, to the view given at construction.
 */
package com.xx.servicecar.presenter;

import android.content.Context;

import com.xx.servicecar.model.BaseResult;
import com.xx.servicecar.model.PromInfo;
import com.xx.servicecar.net.BaseCallback;
import com.xx.servicecar.net.ServiceCarClient;
import com.xx.servicecar.param.HeadData;
import com.xx.servicecar.view.WithDrawView;

import java.util.Map;

public class WithDrawPest {
    private WithDrawView withDrawView;

    public WithDrawPest(WithDrawView withDrawView) {
        this.withDrawView = withDrawView;
    }

    public void getPromptInformation(Context context, String openid,double withdrawmoney) {
        Map<String, Object> baseMap = HeadData.getData(context);
        // openid and amount are added to the HeadData map. The amount is put as a Double, and no
        // rounding or unit conversion is done here, so 12.5 goes into the map as 12.5.
        baseMap.put("openid", openid);
        baseMap.put("amount",withdrawmoney);
        ServiceCarClient.getPromptInformation(baseMap, new BaseCallback<BaseResult<PromInfo>>() {
            @Override
            public void onSuccess(BaseResult<PromInfo> response) {
                // Only response.data reaches the view.
                withDrawView.getPromptInformationSussess(response.data);
            }

            @Override
            public void onFailures(String message) {
             withDrawView.gePromptInformationFailer(message);
            }
        });
    }
}
