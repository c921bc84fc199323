/*
 * Fetches a single Integer count from ServiceCarClient.getHomeMessgeCount, using only the HeadData
 * map, and reports it to a HomeDataView. Unlike most presenters here, it implements no presenter
 * interface, so callers use this concrete class directly.
 */
package com.xx.servicecar.presenter;

import android.content.Context;

import com.xx.servicecar.model.BaseResult;
import com.xx.servicecar.net.BaseCallback;
import com.xx.servicecar.net.ServiceCarClient;
import com.xx.servicecar.param.HeadData;
import com.xx.servicecar.view.HomeDataView;

import java.util.Map;

public class HomeMessgeCountPresenter {
    private HomeDataView homeDataView;

    public HomeMessgeCountPresenter(HomeDataView homeDataView) {
        this.homeDataView = homeDataView;
    }

    public void getHomeMessgeCount(Context context) {
        Map<String, Object> map = HeadData.getData(context);
        ServiceCarClient.getHomeMessgeCount(map, new BaseCallback<BaseResult<Integer>>() {
            @Override
            public void onSuccess(BaseResult<Integer> response) {
                homeDataView.getHomeMessageCountSuccess(response.data);
            }

            @Override
            public void onFailures(String message) {
                // Failures go to getFailur, which is a different method from the banner, main car
                // and brand failure methods that HomeDataPresenterImp calls on the same view type.
                homeDataView.getFailur(message);
            }
        });
    }
}
