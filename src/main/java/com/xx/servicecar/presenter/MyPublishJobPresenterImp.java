/*
 * Loads the current user's job listings as paged lists and takes down or deletes single listings,
 * forwarding each server reply to the MyPublishJobView given at construction. Every request starts
 * from the map HeadData.getData builds for the context, adds its own keys, and hands it to a
 * ServiceCarClient call with an anonymous callback. The two list methods differ only in the
 * enabled value, and both report to getPublishMyJobListSuccess, so the view cannot tell which list
 * a reply belongs to. Every failure goes to getFailer as a message string.
 */
package com.xx.servicecar.presenter;

import android.content.Context;

import com.xx.servicecar.model.BaseResult;
import com.xx.servicecar.model.DriverJobBean;
import com.xx.servicecar.net.BaseCallback;
import com.xx.servicecar.net.ServiceCarClient;
import com.xx.servicecar.param.HeadData;
import com.xx.servicecar.presenter.presenter.MyPublishJobPresenter;
import com.xx.servicecar.view.MyPublishJobView;

import java.util.List;
import java.util.Map;

public class MyPublishJobPresenterImp implements MyPublishJobPresenter {

    /**
     * Sole receiver of results; every success and failure callback in this class writes to it.
     */
    private MyPublishJobView publishJobView;

    public MyPublishJobPresenterImp(MyPublishJobView publishingView) {
        this.publishJobView = publishingView;
    }


    @Override
    public void getPublishedList(Context context,int page,int rows) {
        Map<String, Object> baseMap = HeadData.getData(context);
        // enabled 0 selects this list; getPublishingList sends 1 with the same page and rows keys.
        baseMap.put("enabled",0);
        baseMap.put("page",page);
        baseMap.put("rows",rows);
        ServiceCarClient.getMyPublishList(baseMap, new BaseCallback<BaseResult<List<DriverJobBean>>>() {
            @Override
            public void onSuccess(BaseResult<List<DriverJobBean>> response) {
                publishJobView.getPublishMyJobListSuccess(response.data);

            }

            @Override
            public void onFailures(String message) {
                publishJobView.getFailer(message);
            }
        });
    }

    @Override
    public void getPublishingList(Context context, int page, int rows) {
        Map<String, Object> baseMap = HeadData.getData(context);
        // Same request as getPublishedList except that enabled is 1, and the reply reaches the
        // same view method.
        baseMap.put("enabled",1);
        baseMap.put("page",page);
        baseMap.put("rows",rows);
        ServiceCarClient.getMyPublishList(baseMap, new BaseCallback<BaseResult<List<DriverJobBean>>>() {
            @Override
            public void onSuccess(BaseResult<List<DriverJobBean>> response) {
                publishJobView.getPublishMyJobListSuccess(response.data);

            }

            @Override
            public void onFailures(String message) {
                publishJobView.getFailer(message);
            }
        });
    }

    @Override
    public void soldOutDriverApplyJob(Context context, long id) {
        Map<String, Object> baseMap = HeadData.getData(context);
        // The id travels as its own client argument, not as a map key, so the map holds only the
        // HeadData entries.
        ServiceCarClient.soldOutDriverApplyJob(baseMap,id, new BaseCallback<BaseResult<Void>>() {
            @Override
            public void onSuccess(BaseResult<Void> response) {
                publishJobView.getsoldOutSuccess(response.data);

            }

            @Override
            public void onFailures(String message) {
                publishJobView.getFailer(message);
            }
        });
    }

    @Override
    public void deleteMyJob(Context context, long id) {
        Map<String, Object> baseMap = HeadData.getData(context);
        // As with soldOutDriverApplyJob, only the id argument names the listing; success passes
        // response.data to getDeleteSuccess.
        ServiceCarClient.deleteMyJob(baseMap,id, new BaseCallback<BaseResult<Void>>() {
            @Override
            public void onSuccess(BaseResult<Void> response) {
                publishJobView.getDeleteSuccess(response.data);

            }

            @Override
            public void onFailures(String message) {
                publishJobView.getFailer(message);
            }
        });
    }
}
