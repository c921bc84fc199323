/*
 * Fetches pages of MainCarBean entries through getMycarListData and deletes one entry by
 * truckBaseId, reporting to a MyCarListView. The paging position lives with the caller, since page
 * and rows are sent as given and nothing is stored here. The list and the delete each have their
 * own success method, but both send errors to getFailur.
 */
package com.xx.servicecar.presenter;

import android.content.Context;

import com.xx.servicecar.model.BaseResult;
import com.xx.servicecar.model.MainCarBean;
import com.xx.servicecar.net.BaseCallback;
import com.xx.servicecar.net.ServiceCarClient;
import com.xx.servicecar.param.HeadData;
import com.xx.servicecar.presenter.presenter.MyCarListPresenter;
import com.xx.servicecar.view.MyCarListView;

import java.util.List;
import java.util.Map;

public class MyCarListPresenterImp implements MyCarListPresenter {
    private MyCarListView myCarListView;

    public MyCarListPresenterImp(MyCarListView myCarListView) {
        this.myCarListView = myCarListView;
    }

    @Override
    public void getMycarListData(Context context, int page, int rows) {
        Map<String, Object> baseMap = HeadData.getData(context);
        baseMap.put("page", page);
        baseMap.put("rows", rows);
        ServiceCarClient.getMycarListData(baseMap, new BaseCallback<BaseResult<List<MainCarBean>>>() {
            @Override
            public void onSuccess(BaseResult<List<MainCarBean>> response) {
                myCarListView.getMyCarListDataSuccess(response.data);
            }

            @Override
            public void onFailures(String message) {
                myCarListView.getFailur(message);
            }
        });
    }

    @Override
    public void deleteMyCar(Context context, long truckBaseId) {
        Map<String, Object> baseMap = HeadData.getData(context);
        // truckBaseId is put into the map and also passed separately to deleteMyCar. The Boolean
        // reply goes to getDeleteSuccess unchanged, and the presenter does not reload the list
        // itself.
        baseMap.put("truckBaseId", truckBaseId);
        ServiceCarClient.deleteMyCar(baseMap, truckBaseId, new BaseCallback<BaseResult<Boolean>>() {
            @Override
            public void onSuccess(BaseResult<Boolean> response) {
                myCarListView.getDeleteSuccess(response.data);
            }

            @Override
            public void onFailures(String message) {
                myCarListView.getFailur(message);
            }
        });
    }
}
