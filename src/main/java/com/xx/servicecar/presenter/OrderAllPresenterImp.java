/*
 * Loads pages of the user's orders, with one method per order status. Every method builds the
 * HeadData map, sets statusCode to a fixed string, adds page and rows, calls a ServiceCarClient
 * list method and forwards the reply to the single OrderAllView. All results go to
 * getOrderListSuccess and all failures to getOrderListFailer, so a view that calls more than one
 * of these cannot tell the replies apart and must track which tab it requested.
 */
package com.xx.servicecar.presenter;

import android.content.Context;

import com.xx.servicecar.model.BaseResult;
import com.xx.servicecar.model.OrderBean;
import com.xx.servicecar.net.BaseCallback;
import com.xx.servicecar.net.ServiceCarClient;
import com.xx.servicecar.param.HeadData;
import com.xx.servicecar.presenter.presenter.OrderAllPresenter;
import com.xx.servicecar.view.OrderAllView;

import java.util.List;
import java.util.Map;

public class OrderAllPresenterImp implements OrderAllPresenter {
    /**
     * Shared by every method; each callback writes to this one view.
     */
    private OrderAllView orderAllView;
    public OrderAllPresenterImp(OrderAllView orderAllView){
        this.orderAllView=orderAllView;
    }
    @Override
    public void getWaitPayList(Context context,int page,int rows) {
        Map<String, Object> baseMap= HeadData.getData(context);
        // statusCode picks the list; the seven methods send cardOrder_toBePaid,
        // cardOrder_toBeReceived, cardOrder_processing, cardOrder_toBeEvaluated,
        // cardOrder_completed, cardOrder_all and cardOrder_refunded.
        baseMap.put("statusCode","cardOrder_toBePaid");
        // page and rows pass through unchanged; the presenter does not check them for zero or
        // negative values.
        baseMap.put("page",page);
        baseMap.put("rows",rows);
        ServiceCarClient.getWaitPayList(baseMap, new BaseCallback<BaseResult<List<OrderBean>>>() {
            @Override
            public void onSuccess(BaseResult<List<OrderBean>> response) {
                orderAllView.getOrderListSuccess(response.data);
            }

            @Override
            public void onFailures(String message) {
                // Only the message string reaches the view; the status and page of the failed
                // request are not passed along, so any retry must remember them itself.
                orderAllView.getOrderListFailer(message);

            }
        });
    }
    @Override
    public void getWaitReceviList(Context context,int page,int rows) {
        Map<String, Object> baseMap= HeadData.getData(context);
        // Same shape as getWaitPayList, with cardOrder_toBeReceived and the getWaitReceviList
        // client call.
        baseMap.put("statusCode","cardOrder_toBeReceived");
        baseMap.put("page",page);
        baseMap.put("rows",rows);
        ServiceCarClient.getWaitReceviList(baseMap, new BaseCallback<BaseResult<List<OrderBean>>>() {
            @Override
            public void onSuccess(BaseResult<List<OrderBean>> response) {
                orderAllView.getOrderListSuccess(response.data);
            }

            @Override
            public void onFailures(String message) {
                orderAllView.getOrderListFailer(message);

            }
        });
    }
    @Override
    public void getDealingList(Context context,int page,int rows) {
        Map<String, Object> baseMap= HeadData.getData(context);
        // cardOrder_processing through getDealingList; otherwise identical.
        baseMap.put("statusCode","cardOrder_processing");
        baseMap.put("page",page);
        baseMap.put("rows",rows);
        ServiceCarClient.getDealingList(baseMap, new BaseCallback<BaseResult<List<OrderBean>>>() {
            @Override
            public void onSuccess(BaseResult<List<OrderBean>> response) {
                orderAllView.getOrderListSuccess(response.data);
            }

            @Override
            public void onFailures(String message) {
                orderAllView.getOrderListFailer(message);

            }
        });
    }
    @Override
    public void getEvalList(Context context,int page,int rows) {
        Map<String, Object> baseMap= HeadData.getData(context);
        // cardOrder_toBeEvaluated through getEvalList.
        baseMap.put("statusCode","cardOrder_toBeEvaluated");
        baseMap.put("page",page);
        baseMap.put("rows",rows);
        ServiceCarClient.getEvalList(baseMap, new BaseCallback<BaseResult<List<OrderBean>>>() {
            @Override
            public void onSuccess(BaseResult<List<OrderBean>> response) {
                orderAllView.getOrderListSuccess(response.data);
            }

            @Override
            public void onFailures(String message) {
                orderAllView.getOrderListFailer(message);

            }
        });
    }
    @Override
    public void getFinishOrderList(Context context,int page,int rows) {
        Map<String, Object> baseMap= HeadData.getData(context);
        baseMap.put("statusCode","cardOrder_completed");
        baseMap.put("page",page);
        baseMap.put("rows",rows);
        // This uses the getAllOrderList client call, the same one getAllOrderList below uses, so
        // the statusCode cardOrder_completed is all that separates the two requests.
        ServiceCarClient.getAllOrderList(baseMap, new BaseCallback<BaseResult<List<OrderBean>>>() {
            @Override
            public void onSuccess(BaseResult<List<OrderBean>> response) {
                orderAllView.getOrderListSuccess(response.data);
            }

            @Override
            public void onFailures(String message) {
                orderAllView.getOrderListFailer(message);

            }
        });
    }
    @Override
    public void getAllOrderList(Context context,int page,int rows) {
        Map<String, Object> baseMap= HeadData.getData(context);
        // cardOrder_all goes through the same client call as getFinishOrderList.
        baseMap.put("statusCode","cardOrder_all");
        baseMap.put("page",page);
        baseMap.put("rows",rows);
        ServiceCarClient.getAllOrderList(baseMap, new BaseCallback<BaseResult<List<OrderBean>>>() {
            @Override
            public void onSuccess(BaseResult<List<OrderBean>> response) {
                orderAllView.getOrderListSuccess(response.data);
            }

            @Override
            public void onFailures(String message) {
                orderAllView.getOrderListFailer(message);

            }
        });
    }
    @Override
    public void getRefunList(Context context,int page,int rows) {
        Map<String, Object> baseMap= HeadData.getData(context);
        // cardOrder_refunded through getRefunList.
        baseMap.put("statusCode","cardOrder_refunded");
        baseMap.put("page",page);
        baseMap.put("rows",rows);
        ServiceCarClient.getRefunList(baseMap, new BaseCallback<BaseResult<List<OrderBean>>>() {
            @Override
            public void onSuccess(BaseResult<List<OrderBean>> response) {
                orderAllView.getOrderListSuccess(response.data);
            }

            @Override
            public void onFailures(String message) {
                orderAllView.getOrderListFailer(message);

            }
        });
    }
}
