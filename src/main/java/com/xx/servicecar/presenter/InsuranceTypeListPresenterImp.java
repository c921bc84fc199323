/*
 * Loads insurance type lists in two levels for an InsuranceTypeListView. getInsuranceTypeList
 * fetches the first level with only the HeadData map, and getInsuranceSecTypeList fetches one
 * entry's children by adding the given id as parentId. Both levels arrive as lists of CommentBean,
 * and each level has its own success and failure callbacks, so the view can tell which request
 * answered. Nothing here checks the pId of the second call against the first list.
 */
package com.xx.servicecar.presenter;

import android.content.Context;

import com.xx.servicecar.model.BaseResult;
import com.xx.servicecar.net.BaseCallback;
import com.xx.servicecar.net.ServiceCarClient;
import com.xx.servicecar.param.HeadData;
import com.xx.servicecar.presenter.presenter.InsuranceTypeListPresenter;
import com.xx.servicecar.view.InsuranceTypeListView;

import java.util.List;
import java.util.Map;

import xx.com.sidebar.model.CommentBean;

public class InsuranceTypeListPresenterImp implements InsuranceTypeListPresenter {
    private InsuranceTypeListView insuranceTypeListView;

    public InsuranceTypeListPresenterImp(InsuranceTypeListView insuranceTypeListView) {
        this.insuranceTypeListView = insuranceTypeListView;
    }

    @Override
    public void getInsuranceTypeList(Context context) {
        Map<String, Object> map = HeadData.getData(context);
        ServiceCarClient.getInsuranceTypeList(map, new BaseCallback<BaseResult<List<CommentBean>>>() {
            @Override
            public void onSuccess(BaseResult<List<CommentBean>> response) {
                insuranceTypeListView.getInsuranceTypeListSuccess(response.data);
            }

            @Override
            public void onFailures(String message) {
                insuranceTypeListView.getInsuranceTypeListFailer(message);
            }
        });
    }

    @Override
    public void getInsuranceSecTypeList(Context context, long pId) {
        Map<String, Object> baseMap = HeadData.getData(context);
        // pId is sent as a boxed Long with no range check, so 0 or a negative id goes to the
        // server as given.
        baseMap.put("parentId", pId);
        ServiceCarClient.getInsuranceSecTypeList(baseMap, new BaseCallback<BaseResult<List<CommentBean>>>() {
            @Override
            public void onSuccess(BaseResult<List<CommentBean>> response) {
                insuranceTypeListView.getInsuranceSecTypeListSuccess(response.data);
            }

            @Override
            public void onFailures(String message) {
                insuranceTypeListView.getInsuranceSecTypeListFailer(message);
            }
        });
    }
}
