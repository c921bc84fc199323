/*
 * Fetches one order by id and gives the OrderBean from the reply to OrderDetailView, or the
 * failure message to gettOrderDetailFailed.
 */
package com.xx.servicecar.presenter;

import android.content.Context;

import com.xx.servicecar.model.BaseResult;
import com.xx.servicecar.model.OrderBean;
import com.xx.servicecar.net.BaseCallback;
import com.xx.servicecar.net.ServiceCarClient;
import com.xx.servicecar.param.HeadData;
import com.xx.servicecar.presenter.presenter.OrderDetailPresenter;
import com.xx.servicecar.view.OrderDetailView;

import java.util.Map;

public class OrderDetailPresenterImp implements OrderDetailPresenter {
    public OrderDetailView orderDetailView;

    public OrderDetailPresenterImp(OrderDetailView orderDetailView) {
        this.orderDetailView = orderDetailView;
    }
    @Override
    public void getDetail(Context context,long id) {
        final Map<String, Object> map = HeadData.getData(context);
        // Unlike the cancel and complete requests, the id is not put into the map; it travels only
        // as the client argument, so the map holds just the HeadData entries.
        ServiceCarClient.getDetail(map,id, new BaseCallback<BaseResult<OrderBean>>() {
            @Override
            public void onSuccess(BaseResult<OrderBean> response) {
                orderDetailView.getOrderDetailSuccess(response.data);
            }

            @Override
            public void onFailures(String message) {
                orderDetailView.gettOrderDetailFailed(message);

            }
        });
    }
}
