/*
 * Fetches the saved (collected) car list page by page and deletes one saved entry, both through
 * ServiceCarClient. Each request is built on the HeadData map for the context. Results go to
 * CollectionView, and both operations report errors through the same getFailur method.
 */
package com.xx.servicecar.presenter;

import android.content.Context;

import com.xx.servicecar.model.BaseResult;
import com.xx.servicecar.model.MainCarBean;
import com.xx.servicecar.net.BaseCallback;
import com.xx.servicecar.net.ServiceCarClient;
import com.xx.servicecar.param.HeadData;
import com.xx.servicecar.presenter.presenter.CollectionPresenter;
import com.xx.servicecar.view.CollectionView;

import java.util.List;
import java.util.Map;

public class CollectionPresenterImp implements CollectionPresenter{

    /**
     * This is the only receiver of results. It is set in the constructor and used from inside the
     * callbacks.
     */
    private CollectionView collectionView;

    public CollectionPresenterImp(CollectionView collectionView) {
        this.collectionView = collectionView;
    }

    @Override
    public void getCollectionListData(Context context, int currentPage, int pageSize) {
        Map<String,Object> map= HeadData.getData(context);
        map.put("page",currentPage);
        map.put("rows",pageSize);

        ServiceCarClient.getCollectionListData(map, new BaseCallback<BaseResult<List<MainCarBean>>>() {
            @Override
            public void onSuccess(BaseResult<List<MainCarBean>> response) {
                collectionView.getCollectionListDataSuccess(response.data);
            }

            @Override
            public void onFailures(String message) {
                collectionView.getFailur(message);
            }
        });
    }

    /**
     * collectionId is put into the map and is also passed to the client as its own argument. The
     * Boolean in response.data is handed to getDeleteSuccess as it is.
     */
    public void deleteCollect(Context context,long collectionId){
        Map<String,Object> baseMap= HeadData.getData(context);
        baseMap.put("collectionId ",collectionId);
        ServiceCarClient.deleteCollect(baseMap, collectionId, new BaseCallback<BaseResult<Boolean>>() {
            @Override
            public void onSuccess(BaseResult<Boolean> response) {
                collectionView.getDeleteSuccess(response.data);
            }

            @Override
            public void onFailures(String message) {
                collectionView.getFailur(message);
            }
        });
    }


}
