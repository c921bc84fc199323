/*
 * Loads three vehicle pick-lists: brands, the series under a chosen brand, and the models under a
 * chosen series. Each request starts from HeadData.getData(context), adds at most one id key, and
 * forwards the List<CommentBean> in response.data to its own success method on the
 * SelectCarListView, or the message to the matching failure method. The code does not enforce that
 * order; the caller supplies each id.
 */
package com.xx.servicecar.presenter;

import android.content.Context;

import com.xx.servicecar.model.BaseResult;
import com.xx.servicecar.net.BaseCallback;
import com.xx.servicecar.net.ServiceCarClient;
import com.xx.servicecar.param.HeadData;
import com.xx.servicecar.presenter.presenter.SelectCarListPresenter;
import com.xx.servicecar.view.SelectCarListView;

import java.util.List;
import java.util.Map;

import xx.com.sidebar.model.CommentBean;

public class SelectCarBrandPresenterImp implements SelectCarListPresenter {

    private SelectCarListView selectCarListView;

    public SelectCarBrandPresenterImp(SelectCarListView selectCarListView) {
        this.selectCarListView = selectCarListView;
    }

    @Override
    public void getBrandListData(Context context) {
        // The brand list takes no filter, so only the header data is sent.
        Map<String, Object> map = HeadData.getData(context);
        ServiceCarClient.getBrandListData(map, new BaseCallback<BaseResult<List<CommentBean>>>() {
            @Override
            public void onSuccess(BaseResult<List<CommentBean>> response) {
                selectCarListView.getSelectCarListSuccess(response.data);
            }

            @Override
            public void onFailures(String msg) {
                selectCarListView.getSelectCarListFailer(msg);
            }
        });
    }

    @Override
    public void getDepartListData(Context context, long id) {
        Map<String, Object> map = HeadData.getData(context);
        // The brand id filters the series list; it is sent as given, with no check for zero.
        map.put("brandId", id);
        ServiceCarClient.getDepartListData(map, new BaseCallback<BaseResult<List<CommentBean>>>() {
            @Override
            public void onSuccess(BaseResult<List<CommentBean>> response) {
                selectCarListView.getSelectCarTypeListSuccess(response.data);
            }

            @Override
            public void onFailures(String msg) {
                selectCarListView.getSelectCarTypeListFailer(msg);
            }
        });
    }

    @Override
    public void getModelListData(Context context, long id) {
        Map<String, Object> map = HeadData.getData(context);
        // Same shape as the series request, but keyed by seriesId and reported through the
        // model-list view methods.
        map.put("seriesId", id);
        ServiceCarClient.getModelListData(map, new BaseCallback<BaseResult<List<CommentBean>>>() {
            @Override
            public void onSuccess(BaseResult<List<CommentBean>> response) {
                selectCarListView.getSelectCarModelListSuccess(response.data);
            }

            @Override
            public void onFailures(String msg) {
                selectCarListView.getSelectCarModelListFailer(msg);
            }
        });
    }
}
