/*
 * Builds a paged, filtered query for logistics entries and sends it through
 * ServiceCarClient.getLogisticsListData. The LogisticBean list or the failure message goes to a
 * LogisticsView. Page and row count are always sent. Each origin and destination region id, and
 * the time range, is sent only when set, so the server sees a missing key rather than a zero or an
 * empty value.
 */
package com.xx.servicecar.presenter;

import android.content.Context;

import com.xx.servicecar.model.BaseResult;
import com.xx.servicecar.model.LogisticBean;
import com.xx.servicecar.net.BaseCallback;
import com.xx.servicecar.net.ServiceCarClient;
import com.xx.servicecar.param.HeadData;
import com.xx.servicecar.presenter.presenter.LogisticsPresenter;
import com.xx.servicecar.util.BaseUtil;
import com.xx.servicecar.view.LogisticsView;

import java.util.List;
import java.util.Map;

public class LogisticsPresenterImp implements LogisticsPresenter {
    private LogisticsView logisticsView;

    public LogisticsPresenterImp(LogisticsView logisticsView) {
        this.logisticsView = logisticsView;
    }

    @Override
    public void getLogisticsListData(Context context, int page, int rows, long startProvinceId, long startCityId, long startDistrictId, long endProvinceId, long endCityId, long enDdistrictId, String time) {
        Map<String, Object> baseMap = HeadData.getData(context);
        baseMap.put("page", page);
        baseMap.put("rows", rows);
        // A value of 0 or less means the level is not chosen, and its key is left out. For
        // example, startProvinceId 12 with startCityId 0 sends originProvince.id=12 and no
        // originCity.id key.
        if (startProvinceId > 0) {
            baseMap.put("originProvince.id", startProvinceId);
        }
        if (startCityId > 0) {
            baseMap.put("originCity.id", startCityId);
        }
        if (startDistrictId > 0) {
            baseMap.put("originCounty.id", startDistrictId);
        }
        if (endProvinceId > 0) {
            baseMap.put("destinationProvince.id", endProvinceId);
        }
        if (endCityId > 0) {
            baseMap.put("destinationCity.id", endCityId);
        }
        if (enDdistrictId > 0) {
            baseMap.put("destinationCounty.id", enDdistrictId);
        }
        // The time filter is passed through as text, without parsing or format checks.
        if (!BaseUtil.isEmpty(time)) {
            baseMap.put("timeRange", time);
        }
        ServiceCarClient.getLogisticsListData(baseMap, new BaseCallback<BaseResult<List<LogisticBean>>>() {
            @Override
            public void onSuccess(BaseResult<List<LogisticBean>> response) {
                logisticsView.getLogisticsSuccess(response.data);
            }

            @Override
            public void onFailures(String message) {
                logisticsView.getLogisticsListFailer(message);
            }
        });
    }
}
