/*
 * Runs two list lookups and one submission for a SilenceDealView, each built on
 * HeadData.getData(context) and sent through ServiceCarClient. Both list lookups report into the
 * same getCommentListDataSuccess method, passing the caller's type back unchanged alongside the
 * list, and their failures share getCommentListDataFailer. The submission sends every field it is
 * given and returns a SilenceBean through getDealSuccess.
 */
package com.xx.servicecar.presenter;

import android.content.Context;

import com.xx.servicecar.model.BaseResult;
import com.xx.servicecar.model.SilenceBean;
import com.xx.servicecar.net.BaseCallback;
import com.xx.servicecar.net.ServiceCarClient;
import com.xx.servicecar.param.HeadData;
import com.xx.servicecar.presenter.presenter.SilenceDealPresenter;
import com.xx.servicecar.view.SilenceDealView;

import java.util.List;
import java.util.Map;

import xx.com.sidebar.model.CommentBean;

public class SilenceDealPresenterImp implements SilenceDealPresenter {
    /**
     * Set once in the constructor and shared by the callbacks of all three requests.
     */
    private SilenceDealView silenceDealView;


    public SilenceDealPresenterImp(SilenceDealView silenceDealView) {
        this.silenceDealView = silenceDealView;
    }

    @Override
    public void getCarManageListData(Context context,  long provinceId, long cityId, long districtid, final int type) {
        Map<String, Object> map = HeadData.getData(context);
        // Province and city ids go under flat keys, not the nested .id form used by the
        // submission.
        map.put("provinceId", provinceId);
        map.put("cityId", cityId);
        ServiceCarClient.getCarManageListData(map, new BaseCallback<BaseResult<List<CommentBean>>>() {
            @Override
            public void onSuccess(BaseResult<List<CommentBean>> response) {
                // type is declared final so this anonymous callback can read it; it comes back
                // unchanged with the list.
                silenceDealView.getCommentListDataSuccess(response.data, type);
            }

            @Override
            public void onFailures(String msg) {
                silenceDealView.getCommentListDataFailer(msg);
            }
        });
    }

    /**
     * vehicleOfficeId goes to the client as its own argument, not into the map. type is echoed back as in
     * getCarManageListData.
     */
    @Override
    public void getCarProjectListData(Context context, long vehicleOfficeId, final int type) {
        Map<String, Object> map = HeadData.getData(context);
        ServiceCarClient.getCarProjectListData(map, vehicleOfficeId, new BaseCallback<BaseResult<List<CommentBean>>>() {
            @Override
            public void onSuccess(BaseResult<List<CommentBean>> response) {
                silenceDealView.getCommentListDataSuccess(response.data, type);
            }

            @Override
            public void onFailures(String msg) {
                silenceDealView.getCommentListDataFailer(msg);
            }
        });
    }

    @Override
    public void getCarsubscribeData(Context context,
                                    String licenceNo, long vehicleBrandId, long vehicleSeriesId, long vehicleModelId, long orgId,
                                    long vehicleOfficeId, long vehicleCardId, String processingDate, String processingTime, String contactPerson, String contactPhone) {
        Map<String, Object> map = HeadData.getData(context);
        // Every argument is put in the map as given, with no emptiness or positivity check; the
        // ids use nested .id keys.
        map.put("licenceNo", licenceNo);
        map.put("vehicleBrand.id", vehicleBrandId);
        map.put("vehicleSeries.id", vehicleSeriesId);
        map.put("vehicleModel.id", vehicleModelId);
        map.put("org.id", orgId);
        map.put("vehicleOffice.id", vehicleOfficeId);
        map.put("vehicleCard.id", vehicleCardId);
        map.put("processingDate", processingDate);

        map.put("processingTime", processingTime);
        map.put("contactPerson", contactPerson);
        map.put("contactPhone", contactPhone);
        // A successful submission returns a SilenceBean in response.data; failures go to
        // getDealFailer rather than the list failure method.
        ServiceCarClient.getCarsubscribeData(map, new BaseCallback<BaseResult<SilenceBean>>() {
            @Override
            public void onSuccess(BaseResult<SilenceBean> response) {
                silenceDealView.getDealSuccess(response.data);
            }

            @Override
            public void onFailures(String msg) {
                silenceDealView.getDealFailer(msg);
            }
        });
    }
}
