/*
 * Submits an evaluation of one order and reports success, or the failure message, to the OrderEval
 * view.
 */
package com.xx.servicecar.presenter;

import android.content.Context;

import com.xx.servicecar.model.BaseResult;
import com.xx.servicecar.net.BaseCallback;
import com.xx.servicecar.net.ServiceCarClient;
import com.xx.servicecar.param.HeadData;
import com.xx.servicecar.presenter.presenter.OrderEvalPresenter;
import com.xx.servicecar.view.OrderEval;

import java.util.Map;

public class OrderOrderEvalPresenterImp implements OrderEvalPresenter {
    public OrderEval orderEval;

    public OrderOrderEvalPresenterImp(OrderEval orderEval) {
        this.orderEval = orderEval;
    }

    @Override
    public void evalOrder(Context context, long cardOrderId, int score, String comment, boolean anonymous) {
        final Map<String, Object> map = HeadData.getData(context);
        // All four values go into the map unchanged, with no range check on score and no empty
        // check on comment, so a score of 0 or an empty comment is sent as given.
        map.put("cardOrderId", cardOrderId);
        map.put("score", score);
        map.put("comment", comment);
        map.put("anonymous", anonymous);
        // Because the reply type is Void, the data handed to getOrderEvalSuccess can only be null.
        ServiceCarClient.evalOrder(map, new BaseCallback<BaseResult<Void>>() {
            @Override
            public void onSuccess(BaseResult<Void> response) {
                orderEval.getOrderEvalSuccess(response.data);
            }

            @Override
            public void onFailures(String message) {
                orderEval.getOrderEvalFailed(message);
            }
        });
    }
}
