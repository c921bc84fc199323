/*
 * Submits a lease request built from an InsuranceAddParamBean through
 * ServiceCarClient.addServiceRent and reports the result to the ServiceRentView. Unlike the truck
 * sale form, nearly every field is put in the map unconditionally, under flat keys without a
 * prefix.
 */
package com.xx.servicecar.presenter;

import android.content.Context;

import com.xx.servicecar.model.BaseResult;
import com.xx.servicecar.net.BaseCallback;
import com.xx.servicecar.net.ServiceCarClient;
import com.xx.servicecar.param.HeadData;
import com.xx.servicecar.param.InsuranceAddParamBean;
import com.xx.servicecar.presenter.presenter.ServiceRentPresenter;
import com.xx.servicecar.util.BaseUtil;
import com.xx.servicecar.view.ServiceRentView;

import java.util.Map;

public class ServiceRentPresenterImp implements ServiceRentPresenter {
    private ServiceRentView serviceRentView;

    public ServiceRentPresenterImp(ServiceRentView serviceRentView) {
        this.serviceRentView = serviceRentView;
    }

    @Override
    public void addServiceRent(Context context, InsuranceAddParamBean bean) {
        Map<String, Object> map = HeadData.getData(context);

        // These fields, and the ids and figures below, are sent whatever the bean holds, so an
        // unset id goes out as its current value.
        map.put("licenceNo", bean.licenceNo);
        map.put("price", bean.price);

        map.put("vehicleBrand.id",bean.vehicleBrandId);
        map.put("vehicleSeries.id",bean.vehicleSeriesId);
        map.put("vehicleModel.id",bean.vehicleModelId);

        map.put("province.id",bean.provinceId);
        map.put("city.id",bean.cityId);
        map.put("district.id",bean.districtid);
        map.put("drivingKm",bean.drivingKm);
        map.put("financingTerm",bean.financingTerm);
        map.put("downPaymentRatio",bean.downPaymentRatio);

        // downPaymentAbility is the only field skipped when BaseUtil.isEmpty reports it empty.
        if (!BaseUtil.isEmpty(bean.downPaymentAbility))
        map.put("downPaymentAbility",bean.downPaymentAbility);
        map.put("contactPerson",bean.contactPerson);
        map.put("contactPhone",bean.contactPhone);

        ServiceCarClient.addServiceRent(map, new BaseCallback<BaseResult<Void>>() {
            @Override
            public void onSuccess(BaseResult<Void> response) {
                // The whole BaseResult is passed to the view here, not just response.data.
                serviceRentView.getServiceRentAddSuccess(response);
            }

            @Override
            public void onFailures(String msg) {
                serviceRentView.getFailur(msg);
            }
        });
    }
}
