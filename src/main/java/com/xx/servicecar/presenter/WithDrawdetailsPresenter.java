/*
 * Loads the list of withdrawal records and passes it, or the failure message, to the view given at
 * construction.
 */
package com.xx.servicecar.presenter;

import android.content.Context;

import com.xx.servicecar.model.BaseResult;
import com.xx.servicecar.model.WithDrawBean;
import com.xx.servicecar.net.BaseCallback;
import com.xx.servicecar.net.ServiceCarClient;
import com.xx.servicecar.param.HeadData;
import com.xx.servicecar.view.WithDrawdetailView;

import java.util.List;
import java.util.Map;

public class WithDrawdetailsPresenter {

    private WithDrawdetailView withDrawdetailView;

    public WithDrawdetailsPresenter(WithDrawdetailView withDrawdetailView) {
        this.withDrawdetailView = withDrawdetailView;
    }

    public void getWithDrawList(Context context) {
        // No keys are added, so the request carries only what HeadData.getData supplies.
        Map<String, Object> baseMap = HeadData.getData(context);
        ServiceCarClient.getWithDrawList(baseMap, new BaseCallback<BaseResult<List<WithDrawBean>>>() {
            @Override
            public void onSuccess(BaseResult<List<WithDrawBean>> response) {
                // The view receives response.data, the List of WithDrawBean, as is, with no
                // sorting or filtering here.
                withDrawdetailView.getWithDrawdetailSuccess(response.data);
            }

            @Override
            public void onFailures(String message) {
                withDrawdetailView.getWithDrawdetailFailer(message);
            }
        });
    }

}
