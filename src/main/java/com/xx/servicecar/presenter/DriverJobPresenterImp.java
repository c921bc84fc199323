/*
 * Fetches a page of driver job postings and reports the DriverJobBean list or the error message to
 * DriverJobView. The postings can be narrowed by expected work province, city and county, and by a
 * time range.
 */
package com.xx.servicecar.presenter;

import android.content.Context;

import com.xx.servicecar.model.BaseResult;
import com.xx.servicecar.model.DriverJobBean;
import com.xx.servicecar.net.BaseCallback;
import com.xx.servicecar.net.ServiceCarClient;
import com.xx.servicecar.param.HeadData;
import com.xx.servicecar.presenter.presenter.DriverJobPresenter;
import com.xx.servicecar.util.BaseUtil;
import com.xx.servicecar.view.DriverJobView;

import java.util.List;
import java.util.Map;

public class DriverJobPresenterImp implements DriverJobPresenter{

    private DriverJobView driverJobView;

    public DriverJobPresenterImp(DriverJobView driverJobView) {
        this.driverJobView = driverJobView;
    }


    @Override
    public void getDriverJobListData(Context context, int page,int rows, long startprovinceId, long startcityId, long  startdistrictid,String timeRange) {
        Map<String, Object> baseMap= HeadData.getData(context);
        baseMap.put("page",page);
        baseMap.put("rows",rows);
        if (startprovinceId>0){
            baseMap.put("expectWorkProvince.id",startprovinceId);
        }
        if (startcityId>0){
            baseMap.put("expectWorkCity.id",startcityId);
        }
        if (startdistrictid>0){
            baseMap.put("expectWorkCounty.id",startdistrictid);
        }
        // timeRange is added only when BaseUtil.isEmpty reports it as not empty. Otherwise no time
        // key is sent.
        if (!BaseUtil.isEmpty(timeRange)){
            baseMap.put("timeRange",timeRange);
        }
        ServiceCarClient.getDriverJobListData(baseMap, new BaseCallback<BaseResult<List<DriverJobBean>>>() {
            @Override
            public void onSuccess(BaseResult<List<DriverJobBean>> response) {
                driverJobView.getDriverJobSuccess(response.data);
            }

            @Override
            public void onFailures(String message) {
                driverJobView.getDriverJobFailer(message);
            }
        });
    }
}
