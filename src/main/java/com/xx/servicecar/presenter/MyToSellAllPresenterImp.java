/*
 * Loads pages of the user's to-sell posts from two server lists, filtered by a status string, and
 * passes the results to the MyPublishToSellView. Both methods build the same map from HeadData
 * plus status, page and rows, and differ only in the ServiceCarClient call. Both report to the
 * same success and failure methods of the view, so the caller must know which list it requested.
 */
package com.xx.servicecar.presenter;

import android.content.Context;

import com.xx.servicecar.model.BaseResult;
import com.xx.servicecar.model.ToSellBean;
import com.xx.servicecar.net.BaseCallback;
import com.xx.servicecar.net.ServiceCarClient;
import com.xx.servicecar.param.HeadData;
import com.xx.servicecar.view.MyPublishToSellView;

import java.util.List;
import java.util.Map;

public class MyToSellAllPresenterImp {

    private MyPublishToSellView myPublishToSellView;

    public MyToSellAllPresenterImp(MyPublishToSellView myPublishToSellView) {
        this.myPublishToSellView = myPublishToSellView;
    }

    public void getMyToSellExamineList(Context context, String type, int page, int rows) {
        Map<String, Object> baseMap = HeadData.getData(context);
        // type is sent unchanged as status; the presenter does no check on it, so valid values are
        // up to the caller.
        baseMap.put("status", type);
        baseMap.put("page", page);
        baseMap.put("rows", rows);
        ServiceCarClient.getMyToSellExamineList(baseMap, new BaseCallback<BaseResult<List<ToSellBean>>>() {
            @Override
            public void onSuccess(BaseResult<List<ToSellBean>> response) {
                myPublishToSellView.getPublishMyToSellListSuccess(response.data);
            }

            @Override
            public void onFailures(String message) {
                myPublishToSellView.getPublishMyToSellListFailer(message);
            }
        });
    }


    public void getMyToSellList(Context context, String type, int page, int rows) {
        Map<String, Object> baseMap = HeadData.getData(context);
        baseMap.put("status", type);
        baseMap.put("page", page);
        baseMap.put("rows", rows);
        // Same keys as getMyToSellExamineList; only the endpoint differs, and both replies arrive
        // at getPublishMyToSellListSuccess.
        ServiceCarClient.getMyToSellList(baseMap, new BaseCallback<BaseResult<List<ToSellBean>>>() {
            @Override
            public void onSuccess(BaseResult<List<ToSellBean>> response) {
                myPublishToSellView.getPublishMyToSellListSuccess(response.data);
            }

            @Override
            public void onFailures(String message) {
                myPublishToSellView.getPublishMyToSellListFailer(message);
            }
        });
    }


}
