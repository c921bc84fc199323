/*
 * Loads three home-screen data sets, each as its own independent request to ServiceCarClient: a
 * banner list, a main car list and a brand list. Every result goes to the matching success or
 * failure method of one HomeDataView. The three calls share no state except the view, so they can
 * be issued in any order, and nothing here orders their callbacks. Each request carries only the
 * map from HeadData.getData(context).
 */
package com.xx.servicecar.presenter;

import android.content.Context;

import com.xx.servicecar.model.BannerBean;
import com.xx.servicecar.model.BaseResult;
import com.xx.servicecar.model.MainCarBean;
import com.xx.servicecar.net.BaseCallback;
import com.xx.servicecar.net.ServiceCarClient;
import com.xx.servicecar.param.HeadData;
import com.xx.servicecar.presenter.presenter.HomeDataPresenter;
import com.xx.servicecar.view.HomeDataView;

import java.util.List;
import java.util.Map;

import xx.com.sidebar.model.CommentBean;

public class HomeDataPresenterImp implements HomeDataPresenter {
    /**
     * Set once in the constructor and never replaced, and every callback of all three requests
     * reports to it.
     */
    private HomeDataView homeDataView;

    public HomeDataPresenterImp(HomeDataView homeDataView) {
        this.homeDataView = homeDataView;
    }

    @Override
    public void getBannerList(Context context) {
        Map<String, Object> map = HeadData.getData(context);
        ServiceCarClient.getBannerList(map, new BaseCallback<BaseResult<List<BannerBean>>>() {
            @Override
            public void onSuccess(BaseResult<List<BannerBean>> response) {
                homeDataView.getBannerDataSuccess(response.data);
            }

            @Override
            public void onFailures(String message) {
                homeDataView.getBannerDataFailer(message);
            }
        });
    }

    @Override
    public void getMainCarList(Context context) {
        Map<String, Object> map = HeadData.getData(context);
        ServiceCarClient.getMainCarList(map, new BaseCallback<BaseResult<List<MainCarBean>>>() {
            @Override
            public void onSuccess(BaseResult<List<MainCarBean>> response) {
                // response.data is passed on as is, with no null or empty check here, so an empty
                // list reaches the view unchanged.
                homeDataView.getMainCarDataSuccess(response.data);

            }

            @Override
            public void onFailures(String message) {
                homeDataView.geMainCarDataFailer(message);
            }
        });
    }

    @Override
    public void getAllCarList(Context context) {
        Map<String, Object> map = HeadData.getData(context);
        // Despite the method name, the request goes through getBrandListData and delivers a list
        // of CommentBean, the same element type the insurance type lists use.
        ServiceCarClient.getBrandListData(map, new BaseCallback<BaseResult<List<CommentBean>>>() {
            @Override
            public void onSuccess(BaseResult<List<CommentBean>> response) {
                homeDataView.getCarDataSuccess(response.data);
            }

            @Override
            public void onFailures(String message) {
                homeDataView.geCarDataFailer(message);
            }
        });
    }
}
