/*
 * Fetches one ToBuyBean record by id and sends a notification about it, reporting both results to
 * the ToBuyDetailView. Both calls send HeadData.getData(context) plus the id under the key id, and
 * unlike the other presenters this class implements no interface.
 */
package com.xx.servicecar.presenter;

import android.content.Context;

import com.xx.servicecar.model.BaseResult;
import com.xx.servicecar.model.ToBuyBean;
import com.xx.servicecar.net.BaseCallback;
import com.xx.servicecar.net.ServiceCarClient;
import com.xx.servicecar.param.HeadData;
import com.xx.servicecar.view.ToBuyDetailView;

import java.util.Map;

public class ToBuyDetailPresenterImp {
    private ToBuyDetailView toBuyDetailView;

    public ToBuyDetailPresenterImp(ToBuyDetailView toBuyDetailView) {
        this.toBuyDetailView = toBuyDetailView;
    }

    public void getToBuyDetial(Context context, long id){
        Map<String, Object> map = HeadData.getData(context);
        // The detail arrives as a ToBuyBean in response.data.
        map.put("id",id);
        ServiceCarClient.getToBuyDetial(map, new BaseCallback<BaseResult<ToBuyBean>>() {
            @Override
            public void onSuccess(BaseResult<ToBuyBean> response) {
                toBuyDetailView.getToBuyDetailSuccess(response.data);
            }

            @Override
            public void onFailures(String msg) {
                toBuyDetailView.getToBuyDetailFailur(msg);
            }
        });
    }
    public void notifyB(Context context, long id){
        Map<String, Object> map = HeadData.getData(context);
        map.put("id",id);
        // notifyB sends the same parameters as the detail request and reports failure through the
        // same getToBuyDetailFailur method; success goes to getNotifySuccess with the Void data.
        ServiceCarClient.notifyB(map, new BaseCallback<BaseResult<Void>>() {
            @Override
            public void onSuccess(BaseResult<Void> response) {
                toBuyDetailView.getNotifySuccess(response.data);
            }

            @Override
            public void onFailures(String msg) {
                toBuyDetailView.getToBuyDetailFailur(msg);
            }
        });
    }
}
