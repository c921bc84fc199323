/*
 * Cancels one order, optionally with a refund reason, and reports the Boolean reply or the failure
 * message to the OrderCancelView.
 */
package com.xx.servicecar.presenter;

import android.content.Context;

import com.xx.servicecar.model.BaseResult;
import com.xx.servicecar.net.BaseCallback;
import com.xx.servicecar.net.ServiceCarClient;
import com.xx.servicecar.param.HeadData;
import com.xx.servicecar.presenter.presenter.OrderCancelPresenter;
import com.xx.servicecar.util.BaseUtil;
import com.xx.servicecar.view.OrderCancelView;

import java.util.Map;

/**
 * 取消订单
 */

public class OrderCancelPresenterImp implements OrderCancelPresenter {


    /**
     * Public and non-final, so other code can replace the view that receives the callbacks.
     */
    public OrderCancelView cancelOrderView;

    public OrderCancelPresenterImp(OrderCancelView cancelOrderView) {
        this.cancelOrderView = cancelOrderView;
    }

    @Override
    public void cancelOrder(Context context, long id, String refundReason) {
        final Map<String, Object> map = HeadData.getData(context);
        map.put("id", id);
        // refundReason is added only when BaseUtil.isEmpty reports it non-empty, so an empty
        // reason sends no refundReason key at all.
        if (!BaseUtil.isEmpty(refundReason)) {
            map.put("refundReason", refundReason);
        }
        // The id is passed both as the client argument and under "id" in the map.
        ServiceCarClient.cancelOrder(id, map, new BaseCallback<BaseResult<Boolean>>() {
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
