/*
 * Fetches a MainCarBean list through findMyOwnerCarList, using only the HeadData map for the
 * context, with no paging or filter keys. The list, or the failure message, is passed to
 * FindMyOwnerCarView.
 */
package com.xx.servicecar.presenter;

import android.content.Context;

import com.xx.servicecar.model.BaseResult;
import com.xx.servicecar.model.MainCarBean;
import com.xx.servicecar.net.BaseCallback;
import com.xx.servicecar.net.ServiceCarClient;
import com.xx.servicecar.param.HeadData;
import com.xx.servicecar.presenter.presenter.FindMyOwnerCarPresenter;
import com.xx.servicecar.view.FindMyOwnerCarView;

import java.util.List;
import java.util.Map;

public class FindMyOwnerCarPresenterImp implements FindMyOwnerCarPresenter{

    private FindMyOwnerCarView findMyOwnerCarView;

    public FindMyOwnerCarPresenterImp(FindMyOwnerCarView findMyOwnerCarView) {
        this.findMyOwnerCarView = findMyOwnerCarView;
    }

    @Override
    public void findMyOwnerCarList(Context context) {
        Map<String,Object> map= HeadData.getData(context);
        ServiceCarClient.findMyOwnerCarList(map, new BaseCallback<BaseResult<List<MainCarBean>>>() {
            @Override
            public void onSuccess(BaseResult<List<MainCarBean>> response) {
                findMyOwnerCarView.getFindMyOwnerCarListSuccess(response.data);
            }

            @Override
            public void onFailures(String message) {
                findMyOwnerCarView.getFindMyOwnerCarListFailer(message);
            }
        });
    }
}
