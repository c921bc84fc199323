/*
 * Builds a paged query and fetches a list of MainCarBean through
 * ServiceCarClient.getBuyCarListData, then hands the list or the error message to BuyCarView.
 * There are two ways in: a search by structured filters (region, brand, series, model, price and
 * age ranges) and a keyword search. Both use the same client call and the same view callbacks, so
 * the view gets either kind of result through getBuyCarListDataSuccess and cannot tell them apart
 * from the callback alone.
 */
package com.xx.servicecar.presenter;

import android.content.Context;

import com.xx.servicecar.model.BaseResult;
import com.xx.servicecar.model.MainCarBean;
import com.xx.servicecar.net.BaseCallback;
import com.xx.servicecar.net.ServiceCarClient;
import com.xx.servicecar.param.BuyCarParamBean;
import com.xx.servicecar.param.HeadData;
import com.xx.servicecar.presenter.presenter.BuyCarPresenter;
import com.xx.servicecar.view.BuyCarView;

import java.util.List;
import java.util.Map;

public class BuyCarPresenterImp implements BuyCarPresenter{

    /**
     * Set once in the constructor. The callbacks below call it when a request finishes, not during
     * the call that starts it.
     */
    private BuyCarView buyCarView;

    public BuyCarPresenterImp(BuyCarView buyCarView) {
        this.buyCarView = buyCarView;
    }

    @Override
    public void getBuyCarListData(Context context, BuyCarParamBean buyCarParamBean,int page,int rows) {
        Map<String,Object> map= HeadData.getData(context);
        map.put("page",page);
        map.put("rows",rows);
        if (buyCarParamBean.orgProvinceId!=0){
            map.put("orgProvinceId",buyCarParamBean.orgProvinceId);
        }
        if (buyCarParamBean.orgCityId!=0){
            map.put("orgCityId",buyCarParamBean.orgCityId);
        }
        if (buyCarParamBean.orgCountyId!=0){
            map.put("orgCountyId",buyCarParamBean.orgCountyId);
        }
        if (buyCarParamBean.vehicleBrandId!=0){
            map.put("vehicleBrandId",buyCarParamBean.vehicleBrandId);
        }
        if (buyCarParamBean.vehicleSeriesId!=0){
            map.put("vehicleSeriesId",buyCarParamBean.vehicleSeriesId);
        }
        if (buyCarParamBean.vehicleModelId!=0){
            map.put("vehicleModelId",buyCarParamBean.vehicleModelId);
        }
        // Whenever a high bound exists, lowPrice goes along with it even if it is 0: highPrice 10
        // with lowPrice 0 sends lowPrice=0 and highPrice=10.
        if (buyCarParamBean.highPrice!=0){//如果最高价格大于零,说明最低价格大于零
            map.put("lowPrice",buyCarParamBean.lowPrice);
            map.put("highPrice",buyCarParamBean.highPrice);
        }
        // Example: lowPrice 5 with highPrice 0 sends only lowPrice=5. If both are 0, neither key
        // is sent.
        if (buyCarParamBean.lowPrice!=0 && buyCarParamBean.highPrice==0){//说明最高价格是一个不确定的值
            map.put("lowPrice",buyCarParamBean.lowPrice);
        }
        // Follows the same rule as the price range: when highLife is set, lowLife is sent too,
        // even when it is 0.
        if (buyCarParamBean.highLife!=0){//如果年限高就说明年限低大于0
            map.put("lowLife",buyCarParamBean.lowLife);
            map.put("highLife",buyCarParamBean.highLife);
        }
        if (buyCarParamBean.lowLife!=0 && buyCarParamBean.highLife==0){//说明最高年限是一个不确定的值
            map.put("lowLife",buyCarParamBean.lowLife);
        }

        // The result is not a return value. It reaches the view later through this callback.
        ServiceCarClient.getBuyCarListData(map, new BaseCallback<BaseResult<List<MainCarBean>>>() {
            @Override
            public void onSuccess(BaseResult<List<MainCarBean>> response) {
                buyCarView.getBuyCarListDataSuccess(response.data);
            }

            @Override
            public void onFailures(String message) {
                buyCarView.getBuyCarListFailer(message);
            }
        });
    }

    @Override
    public void getKeyBuyCarListData(Context context,String keyWords,int page,int rows) {
        Map<String,Object> map= HeadData.getData(context);
        map.put("page",page);
        map.put("rows",rows);
        map.put("keyWords",keyWords);

        ServiceCarClient.getBuyCarListData(map, new BaseCallback<BaseResult<List<MainCarBean>>>() {
            @Override
            public void onSuccess(BaseResult<List<MainCarBean>> response) {
                buyCarView.getBuyCarListDataSuccess(response.data);
            }

            @Override
            public void onFailures(String message) {
                buyCarView.getBuyCarListFailer(message);
            }
        });

    }
}
