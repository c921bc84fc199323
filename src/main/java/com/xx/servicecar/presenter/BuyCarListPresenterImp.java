/*
 * Loads one page of the to-buy car list: it turns BuyCarParamBean filters into a query map on top
 * of HeadData.getData and passes ServiceCarClient's list or error message to the ToBuyListView.
 * Unlike the other presenters here, ids are tested with != 0, so negative values are sent.
 */
package com.xx.servicecar.presenter;

import android.content.Context;

import com.xx.servicecar.model.BaseResult;
import com.xx.servicecar.model.ToBuyBean;
import com.xx.servicecar.net.BaseCallback;
import com.xx.servicecar.net.ServiceCarClient;
import com.xx.servicecar.param.BuyCarParamBean;
import com.xx.servicecar.param.HeadData;
import com.xx.servicecar.util.BaseUtil;
import com.xx.servicecar.view.ToBuyListView;

import java.util.List;
import java.util.Map;

public class BuyCarListPresenterImp {

    private ToBuyListView toBuyListView;

    public BuyCarListPresenterImp(ToBuyListView toBuyListView) {
        this.toBuyListView = toBuyListView;
    }


    public void getBuyCarListData(Context context, BuyCarParamBean carParamBean, int page, int rows) {

        Map<String, Object> data = HeadData.getData(context);
        // page and rows are always sent; the caller picks the page size.
        data.put("page", page);
        data.put("rows", rows);
        if (carParamBean.vehicleBrandId != 0) {
            data.put("vehicleBrandId", carParamBean.vehicleBrandId);
        }
        if (carParamBean.vehicleSeriesId != 0) {
            data.put("vehicleSeriesId", carParamBean.vehicleSeriesId);
        }
        if (carParamBean.vehicleModelId != 0) {
            data.put("vehicleModelId", carParamBean.vehicleModelId);
        }
        // A high price carries the low one with it even when low is zero: low 0 and high 50 send
        // lowPrice=0 and highPrice=50; low 10 and high 0 send only lowPrice=10 through the next
        // check; both zero send neither.
        if (carParamBean.highPrice != 0) {
            data.put("lowPrice", carParamBean.lowPrice);
            data.put("highPrice", carParamBean.highPrice);
        }
        if (carParamBean.lowPrice != 0 && carParamBean.highPrice == 0) {
            data.put("lowPrice", carParamBean.lowPrice);
        }

        if (carParamBean.purchaseYearsId != 0) {
            data.put("purchaseYearsId", carParamBean.purchaseYearsId);
        }
        if (!BaseUtil.isEmpty(carParamBean.timeRange)) {
            data.put("timeRange", carParamBean.timeRange);
        }
        ServiceCarClient.getToBuyCarListData(data, new BaseCallback<BaseResult<List<ToBuyBean>>>() {


                    @Override
                    public void onSuccess(BaseResult<List<ToBuyBean>> response) {
                        // Hands the list in response.data to the view as is.
                        toBuyListView.getToBuyListDataSuccess(response.data);
                    }

                    @Override
                    public void onFailures(String message) {
                        toBuyListView.getToBuyListDataFailure(message);
                    }
                }
        );


    }
}
