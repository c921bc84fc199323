/*
 * Loads the region pick-lists: provinces, then the cities of a province, then the counties of a
 * city, each delivered as a List<CommentBean> to a separate SelectCityView success method, with
 * failures sent to the matching failure method. The city and county requests differ only in the
 * client method called, since both send the parent id under the same parentId key. The presenter
 * holds only the view.
 */
package com.xx.servicecar.presenter;

import android.content.Context;

import com.xx.servicecar.model.BaseResult;
import com.xx.servicecar.net.BaseCallback;
import com.xx.servicecar.net.ServiceCarClient;
import com.xx.servicecar.param.HeadData;
import com.xx.servicecar.presenter.presenter.SelectCityPresenter;
import com.xx.servicecar.view.SelectCityView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xx.com.sidebar.model.CommentBean;

public class SelectCityPresenterImp implements SelectCityPresenter {
    private SelectCityView selectCityView;

    public SelectCityPresenterImp(SelectCityView selectCityView) {
        this.selectCityView = selectCityView;
    }

    @Override
    public void getProvinceListData(Context context, boolean gethaveprovince) {
        // Unlike the other two requests, the province list starts from an empty HashMap instead of
        // HeadData.getData, so no header data is included here; gethaveprovince goes to the client
        // as a separate argument.
        Map<String, Object> map = new HashMap<>();
        ServiceCarClient.getProvinceListData(map, gethaveprovince, new BaseCallback<BaseResult<List<CommentBean>>>() {
            @Override
            public void onSuccess(BaseResult<List<CommentBean>> response) {
                selectCityView.getSelectCityListDataSuccess(response.data);
            }

            @Override
            public void onFailures(String msg) {
                selectCityView.getSelectCityListFailer(msg);
            }
        });
    }


    @Override
    public void getCityListData(Context context, long provinceId) {
        Map<String, Object> map = HeadData.getData(context);
        // The province id becomes the parentId filter; the result is reported through the
        // Country-named view methods.
        map.put("parentId", provinceId);
        ServiceCarClient.getCityListData(map, new BaseCallback<BaseResult<List<CommentBean>>>() {
            @Override
            public void onSuccess(BaseResult<List<CommentBean>> response) {
                selectCityView.getSelectCountryListSuccess(response.data);
            }

            @Override
            public void onFailures(String msg) {
                selectCityView.getSelectCountryListFailer(msg);
            }
        });
    }

    @Override
    public void getCountyListData(Context context, long cityId) {
        Map<String, Object> map = HeadData.getData(context);
        map.put("parentId", cityId);

        ServiceCarClient.getCountyListData(map, new BaseCallback<BaseResult<List<CommentBean>>>() {
            @Override
            public void onSuccess(BaseResult<List<CommentBean>> response) {
                selectCityView.getSelectVallyListSuccess(response.data);
            }

            @Override
            public void onFailures(String msg) {
                selectCityView.getSelectVallyListFailer(msg);
            }
        });
    }
}
