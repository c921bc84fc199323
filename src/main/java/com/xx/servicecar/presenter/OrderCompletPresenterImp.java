/*
 * Marks one order as complete and reports back through OrderCancelView, the same view type and
 * callback names the cancel presenter uses, so one screen can receive both results through
 * getComOrderSuccess and gettComOrderFailed.
 */
package com.xx.servicecar.presenter;

import android.content.Context;

import com.xx.servicecar.model.BaseResult;
import com.xx.servicecar.net.BaseCallback;
import com.xx.servicecar.net.ServiceCarClient;
import com.xx.servicecar.param.HeadData;
import com.xx.servicecar.presenter.presenter.OrderCompletPresenter;
import com.xx.servicecar.view.OrderCancelView;

import java.util.Map;

public class OrderCompletPresenterImp implements OrderCompletPresenter {
    public OrderCancelView cancelOrderView;

    public OrderCompletPresenterImp(OrderCancelView cancelOrderView) {
        this.cancelOrderView = cancelOrderView;
    }

    @Override
    public void  completOrder(Context context, long id) {
        final Map<String, Object> map = HeadData.getData(context);
        map.put("id", id);
        // As with cancelOrder, the id goes both as an argument and under "id" in the map; success
        // forwards the Boolean from the reply.
        ServiceCarClient.completOrder(id,map, new BaseCallback<BaseResult<Boolean>>() {
            @Override
            public void onSuccess(BaseResult<Boolean> response) {
                cancelOrderView.getComOrderSuccess(response.data);
            }

            @Override
            public void onFailures(String message) {
                cancelOrderView.gettComOrderFailed(message);

            }
        });
    }
}
