/*
 * Requests a quick price estimate for a vehicle. It copies the fields of FastValuationParamBean
 * into the HeadData map under the server's key names, calls ServiceCarClient.fastValuation, and
 * passes the FastValuationBean or the error message to FastValuationView.
 */
package com.xx.servicecar.presenter;

import android.content.Context;

import com.xx.servicecar.model.BaseResult;
import com.xx.servicecar.model.FastValuationBean;
import com.xx.servicecar.net.BaseCallback;
import com.xx.servicecar.net.ServiceCarClient;
import com.xx.servicecar.param.FastValuationParamBean;
import com.xx.servicecar.param.HeadData;
import com.xx.servicecar.presenter.presenter.FastValuationPresenter;
import com.xx.servicecar.view.FastValuationView;

import java.util.Map;

public class FastValuationPresenterImp implements FastValuationPresenter{

    private FastValuationView fastValuationView;

    public FastValuationPresenterImp(FastValuationView fastValuationView) {
        this.fastValuationView = fastValuationView;
    }

    @Override
    public void fastValuation(Context context,FastValuationParamBean fastValuationParamBean) {
        Map<String,Object> map= HeadData.getData(context);
        map.put("model.id",fastValuationParamBean.modelId);
        map.put("belongingProvince.id", fastValuationParamBean.belongingProvinceId);
        map.put("belongingCity.id", fastValuationParamBean.belongingCityId);
        map.put("belongingCounty.id", fastValuationParamBean.belongingCountyId);
        map.put("familyTime",fastValuationParamBean.familyTime);
        map.put("mileage",fastValuationParamBean.mileage);
        map.put("newCarPrice",fastValuationParamBean.newCarPrice);
        // singleDoubleDrive.id is the only optional key. A value of 0 leaves it out, while 2 sends
        // singleDoubleDrive.id=2.
        if (fastValuationParamBean.singleDoubleDriveId>0){
            map.put("singleDoubleDrive.id",fastValuationParamBean.singleDoubleDriveId);
        }

        ServiceCarClient.fastValuation(map, new BaseCallback<BaseResult<FastValuationBean>>() {
            @Override
            public void onSuccess(BaseResult<FastValuationBean> response) {
                fastValuationView.getFastValuationSuccess(response.data);
            }

            @Override
            public void onFailures(String message) {
                fastValuationView.getFailer(message);
            }
        });
    }
}
