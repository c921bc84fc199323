/*
 * Serves one MainCarDetailView with three separate calls to ServiceCarClient: loading one car's
 * details, marking a car as collected, and placing a buy request. Each success has its own view
 * method, but all three send errors to getFailur. The view therefore cannot tell from the callback
 * alone which action failed.
 */
package com.xx.servicecar.presenter;

import android.content.Context;

import com.xx.servicecar.model.BaseResult;
import com.xx.servicecar.model.MainCarBean;
import com.xx.servicecar.net.BaseCallback;
import com.xx.servicecar.net.ServiceCarClient;
import com.xx.servicecar.param.HeadData;
import com.xx.servicecar.presenter.presenter.MainCarDetailPresenter;
import com.xx.servicecar.view.MainCarDetailView;

import java.util.Map;

public class MainCarDetailPresenterImp implements MainCarDetailPresenter {
    private MainCarDetailView mainCarDetailView;

    public MainCarDetailPresenterImp(MainCarDetailView mainCarDetailView) {
        this.mainCarDetailView = mainCarDetailView;
    }

    @Override
    public void getMainCarDetail(Context context, long id) {
        Map<String, Object> map = HeadData.getData(context);
        // The id is put into the map and also passed to getMainCarDetail as its own argument; how
        // the client uses each one is decided there.
        map.put("id", id);
        ServiceCarClient.getMainCarDetail(map, id, new BaseCallback<BaseResult<MainCarBean>>() {
            @Override
            public void onSuccess(BaseResult<MainCarBean> response) {
                mainCarDetailView.getMainCarDetailSuccess(response.data);

            }

            @Override
            public void onFailures(String message) {
                mainCarDetailView.getFailur(message);
            }
        });
    }

    /**
     * The server replies to a collect with a String, which is passed unchanged to
     * getCollectSuccess.
     */
    @Override
    public void setCollet(Context context, long carId) {
        Map<String, Object> baseMap = HeadData.getData(context);
        // Here carId is sent as "truckSell.id". buyCar sends its carId as "truckBaseInfo.id" and
        // its truckSellId as "truckSellId".
        baseMap.put("truckSell.id", carId);
        ServiceCarClient.setCollet(baseMap, new BaseCallback<BaseResult<String>>() {
            @Override
            public void onSuccess(BaseResult<String> response) {
                mainCarDetailView.getCollectSuccess(response.data);
            }

            @Override
            public void onFailures(String message) {
                mainCarDetailView.getFailur(message);
            }
        });
    }

    /**
     * Sends both ids in one request. On success the reply is a MainCarBean, the same type the
     * detail request delivers, and it is handed to buyCarSuccess.
     */
    @Override
    public void buyCar(Context context, long carId, long truckSellId) {
        Map<String, Object> baseMap = HeadData.getData(context);
        baseMap.put("truckBaseInfo.id", carId);
        baseMap.put("truckSellId", truckSellId);
        ServiceCarClient.buyCar(baseMap, new BaseCallback<BaseResult<MainCarBean>>() {
            @Override
            public void onSuccess(BaseResult<MainCarBean> response) {
                mainCarDetailView.buyCarSuccess(response.data);
            }

            @Override
            public void onFailures(String message) {
                mainCarDetailView.getFailur(message);
            }
        });
    }
}
