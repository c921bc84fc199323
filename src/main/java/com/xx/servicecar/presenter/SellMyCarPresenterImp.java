/*
 * Turns an AddMyCarParamBean into truckBase-prefixed form keys and submits them, with a list of
 * files, through ServiceCarClient.sellMyCar, reporting success or failure to the AddMyCarView.
 * Only fields that look set are copied: numeric ids must be greater than zero, text fields must
 * pass BaseUtil.isEmpty as non-empty, and trailer must be non-null. Anything else is left out of
 * the map entirely rather than sent as zero or empty.
 */
package com.xx.servicecar.presenter;

import android.content.Context;

import com.xx.servicecar.model.BaseResult;
import com.xx.servicecar.net.BaseCallback;
import com.xx.servicecar.net.ServiceCarClient;
import com.xx.servicecar.param.AddMyCarParamBean;
import com.xx.servicecar.param.HeadData;
import com.xx.servicecar.presenter.presenter.SellMyCarPresenter;
import com.xx.servicecar.util.BaseUtil;
import com.xx.servicecar.view.AddMyCarView;

import java.io.File;
import java.util.List;
import java.util.Map;

public class SellMyCarPresenterImp implements SellMyCarPresenter {

    private AddMyCarView sellMyCarView;

    public SellMyCarPresenterImp(AddMyCarView sellMyCarView) {
        this.sellMyCarView = sellMyCarView;
    }

    @Override
    public void sellMyCar(Context context, AddMyCarParamBean bean, List<File> fileList) {
        // The header data from HeadData.getData forms the base of the map; every field below is
        // layered on top under a truckBase. key.
        Map<String, Object> map = HeadData.getData(context);
        // Strings are kept only when BaseUtil.isEmpty returns false for them.
        if (!BaseUtil.isEmpty(bean.licenceNo))
            map.put("truckBase.licenceNo", bean.licenceNo);
        // Ids use a positive test, so zero or a negative value means not chosen; for example
        // provinceId 0 with cityId 12 sends only truckBase.organizationCity.id = 12.
        if (bean.provinceId>0) {
            map.put("truckBase.organizationProvince.id", bean.provinceId);
        }
        if (bean.cityId>0) {
            map.put("truckBase.organizationCity.id", bean.cityId);
        }
        // The bean's districtid is sent under the organizationCounty key.
        if (bean.districtid>0) {
            map.put("truckBase.organizationCounty.id", bean.districtid);
        }
        if (bean.vehicleBrandId>0)
            map.put("truckBase.vehicleBrand.id", bean.vehicleBrandId);
        if (bean.vehicleSeriesId>0)
            map.put("truckBase.vehicleSeries.id", bean.vehicleSeriesId);
        if (bean.vehicleModelId>0)
            map.put("truckBase.vehicleModel.id", bean.vehicleModelId);
        if (!BaseUtil.isEmpty(bean.licenceDate))
            map.put("truckBase.licenceDate", bean.licenceDate);
        if (!BaseUtil.isEmpty(bean.axleNo))
            map.put("truckBase.axleNo", bean.axleNo);
        if (!BaseUtil.isEmpty(bean.drivingKm))
            map.put("truckBase.drivingKm", bean.drivingKm);
        if (!BaseUtil.isEmpty(bean.expectedPrice))
            map.put("truckBase.expectedPrice", bean.expectedPrice);
        if (!BaseUtil.isEmpty(bean.contactPerson))
            map.put("truckBase.contactPerson", bean.contactPerson);
        if (!BaseUtil.isEmpty(bean.contactPhone))
            map.put("truckBase.contactPhone", bean.contactPhone);
        if (bean.sellingTypeId>0)
            map.put("truckBase.sellingType.id", bean.sellingTypeId);
        if (!BaseUtil.isEmpty(bean.insuranceDate))
            map.put("truckBase.insuranceDate", bean.insuranceDate);
        if (!BaseUtil.isEmpty(bean.trialDate))
            map.put("truckBase.trialDate", bean.trialDate);
        // trailer is tested against null rather than with BaseUtil.isEmpty, so any non-null value
        // is sent.
        if (bean.trailer!=null)
            map.put("truckBase.trailer", bean.trailer);
        if (bean.vehicleTypeId>0)
            map.put("truckBase.vehicleType.id", bean.vehicleTypeId);
        if (bean.fuelWayId>0)
            map.put("truckBase.fuelWay.id", bean.fuelWayId);
        if (!BaseUtil.isEmpty(bean.horsepower))
            map.put("truckBase.horsepower", bean.horsepower);
        if (bean.engineBrandId>0)
            map.put("truckBase.engineBrand.id", bean.engineBrandId);
        if (!BaseUtil.isEmpty(bean.emissionStand))
            map.put("truckBase.emissionStand", bean.emissionStand);
        if (!BaseUtil.isEmpty(bean.carLength))
            map.put("truckBase.carLength", bean.carLength);
        if (!BaseUtil.isEmpty(bean.speedRatio))
            map.put("truckBase.speedRatio", bean.speedRatio);
        if (!BaseUtil.isEmpty(bean.tare))
            map.put("truckBase.tare", bean.tare);
        if (!BaseUtil.isEmpty(bean.gear))
            map.put("truckBase.gear", bean.gear);
        if (!BaseUtil.isEmpty(bean.otherInfo))
            map.put("truckBase.otherInfo", bean.otherInfo);
        if (!BaseUtil.isEmpty(bean.productInfo))
            map.put("truckBase.productInfo", bean.productInfo);
        if (bean.driveFormId>0)
            map.put("truckBase.driveForm.id", bean.driveFormId);
        // The record id is added only when positive, so a bean with truckBaseId 0 carries no
        // truckBase.id key at all.
        if (bean.truckBaseId>0)
            map.put("truckBase.id", bean.truckBaseId);
        // Existing file ids are sent as one value under originalFileIds, next to the new files
        // passed in fileList.
        if (!BaseUtil.isEmpty(bean.truckBaseOriginalFileIds))
            map.put("truckBase.originalFileIds", bean.truckBaseOriginalFileIds);
        if (!BaseUtil.isEmpty(bean.businessInsuranceDate))
            map.put("truckBase.businessInsuranceDate", bean.businessInsuranceDate);
        ServiceCarClient.sellMyCar(map, fileList, new BaseCallback<BaseResult<Void>>() {
            @Override
            public void onSuccess(BaseResult<Void> response) {
                // The Void result in response.data is passed through; a failure message goes to
                // getAddMyCarFailer.
                sellMyCarView.getAddMyCarSuccess(response.data);
            }

            @Override
            public void onFailures(String msg) {
                sellMyCarView.getAddMyCarFailer(msg);
            }
        });
    }
}
