/*
 * Runs four separate link queries and routes every reply to the same pair of view methods. Each
 * method starts from HeadData.getData(context), adds no keys and calls a different
 * ServiceCarClient endpoint. Every callback forwards response.data to getWebSuccess and the
 * message to getWebFailer. The view gets no indication of which query a reply belongs to, so a
 * caller starting more than one must keep track of that itself.
 */
package com.xx.servicecar.presenter;

import android.content.Context;

import com.xx.servicecar.model.BaseResult;
import com.xx.servicecar.model.LinkBean;
import com.xx.servicecar.net.BaseCallback;
import com.xx.servicecar.net.ServiceCarClient;
import com.xx.servicecar.param.HeadData;
import com.xx.servicecar.presenter.presenter.WebPresenter;
import com.xx.servicecar.view.WebPresenterView;

import java.util.Map;

public class WebPresenterImp implements WebPresenter {

    private WebPresenterView webPresenterView;

    public WebPresenterImp(WebPresenterView webPresenterView) {
        this.webPresenterView = webPresenterView;
    }

    @Override
    public void getCarManageQuery(Context context) {
        Map<String, Object> baseMap = HeadData.getData(context);
        // Only the HeadData entries are sent, and which query runs is decided by the client method
        // called.
        ServiceCarClient.getCarManageQuery(baseMap, new BaseCallback<BaseResult<LinkBean>>() {
            @Override
            public void onSuccess(BaseResult<LinkBean> response) {
                // The view gets only the LinkBean in response.data, and the rest of BaseResult is
                // not passed on.
                webPresenterView.getWebSuccess(response.data);
            }

            @Override
            public void onFailures(String message) {
                webPresenterView.getWebFailer(message);
            }
        });
    }

    @Override
    public void getpipeManageQuery(Context context) {

        Map<String, Object> baseMap = HeadData.getData(context);
        // This has the same shape as getCarManageQuery and differs only in the client endpoint.
        ServiceCarClient.getpipeManageQuery(baseMap, new BaseCallback<BaseResult<LinkBean>>() {
            @Override
            public void onSuccess(BaseResult<LinkBean> response) {
                webPresenterView.getWebSuccess(response.data);
            }

            @Override
            public void onFailures(String message) {
                webPresenterView.getWebFailer(message);
            }
        });
    }

    @Override
    public void getByEnabled(Context context) {
        Map<String, Object> baseMap = HeadData.getData(context);
        // This also differs only in the endpoint, and its reply reaches the same getWebSuccess and
        // getWebFailer methods.
        ServiceCarClient.getByEnabled(baseMap, new BaseCallback<BaseResult<LinkBean>>() {
            @Override
            public void onSuccess(BaseResult<LinkBean> response) {
                webPresenterView.getWebSuccess(response.data);
            }

            @Override
            public void onFailures(String message) {
                webPresenterView.getWebFailer(message);
            }
        });
    }

    @Override
    public void getaeratedQuery(Context context) {
        Map<String, Object> baseMap = HeadData.getData(context);
        // This is the last of the four identical request shapes, again sharing the view's success
        // and failure methods.
        ServiceCarClient.getaeratedQuery(baseMap, new BaseCallback<BaseResult<LinkBean>>() {
            @Override
            public void onSuccess(BaseResult<LinkBean> response) {
                webPresenterView.getWebSuccess(response.data);
            }

            @Override
            public void onFailures(String message) {
                webPresenterView.getWebFailer(message);
            }
        });

    }

}
