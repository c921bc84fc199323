/*
 * Turns an AddMyCarParamBean into a flat key-value map and sends it with photo files through
 * ServiceCarClient, to add a vehicle, update one, or check a licence number. Every map starts from
 * HeadData.getData, so the token travels with each request when a user is saved. Ids are sent only
 * when above zero and strings only when not empty, so unset fields stay out of the request, and
 * related records use dotted keys such as vehicleBrand.id. Results and errors go back to the
 * AddMyCarView given at construction, and add and update share the same success and failure
 * callbacks.
 */
package com.xx.servicecar.presenter;

import android.content.Context;

import com.xx.servicecar.model.BaseResult;
import com.xx.servicecar.net.BaseCallback;
import com.xx.servicecar.net.ServiceCarClient;
import com.xx.servicecar.param.AddMyCarParamBean;
import com.xx.servicecar.param.HeadData;
import com.xx.servicecar.presenter.presenter.AddMyCarPresenter;
import com.xx.servicecar.util.BaseUtil;
import com.xx.servicecar.view.AddMyCarView;

import java.io.File;
import java.util.List;
import java.util.Map;

public class AddMyCarPresenterImp implements AddMyCarPresenter {

    /**
     * Receives every result; add, update and the licence check all report errors through
     * getAddMyCarFailer.
     */
    private AddMyCarView addMyCarView;

    public AddMyCarPresenterImp(AddMyCarView addMyCarView) {
        this.addMyCarView = addMyCarView;
    }

    @Override
    public void addMyCar(Context context, AddMyCarParamBean bean, List<File> plist) {
        Map<String, Object> data = HeadData.getData(context);
        // BaseUtil.isEmpty decides what counts as empty; a string it reports as empty leaves the
        // key out rather than being sent blank.
        if (!BaseUtil.isEmpty(bean.licenceNo)) {
            data.put("licenceNo", bean.licenceNo);
        }
        if (bean.provinceId > 0) {
            data.put("organizationProvince.id", bean.provinceId);
        }
        if (bean.cityId > 0) {
            data.put("organizationCity.id", bean.cityId);
        }
        // districtid goes out under organizationCounty.id, the same key updateMyCar uses.
        if (bean.districtid > 0) {
            data.put("organizationCounty.id", bean.districtid);
        }
        if (bean.vehicleBrandId > 0) {
            data.put("vehicleBrand.id", bean.vehicleBrandId);
        }
        if (bean.vehicleSeriesId > 0) {
            data.put("vehicleSeries.id", bean.vehicleSeriesId);
        }
        if (bean.vehicleModelId > 0) {
            data.put("vehicleModel.id", bean.vehicleModelId);
        }
        if (!BaseUtil.isEmpty(bean.licenceDate)) {
            data.put("licenceDate", bean.licenceDate);
        }
        if (!BaseUtil.isEmpty(bean.axleNo)) {
            data.put("axleNo", bean.axleNo);
        }
        if (!BaseUtil.isEmpty(bean.drivingKm)) {
            data.put("drivingKm", bean.drivingKm);
        }
        if (!BaseUtil.isEmpty(bean.expectedPrice)) {
            data.put("expectedPrice", bean.expectedPrice);
        }
        if (!BaseUtil.isEmpty(bean.insuranceDate)) {
            data.put("insuranceDate", bean.insuranceDate);
        }
        if (!BaseUtil.isEmpty(bean.trialDate)) {
            data.put("trialDate", bean.trialDate);
        }
        // Null skips the key, but false is sent, so an explicit false still reaches the server.
        if (bean.trailer != null) {
            data.put("trailer", bean.trailer);
        }
        if (bean.vehicleTypeId > 0) {
            data.put("vehicleType.id", bean.vehicleTypeId);
        }
        if (bean.fuelWayId > 0) {
            data.put("fuelWay.id", bean.fuelWayId);
        }
        if (!BaseUtil.isEmpty(bean.horsepower)) {
            data.put("horsepower", bean.horsepower);
        }
        if (bean.engineBrandId > 0) {
            data.put("engineBrand.id", bean.engineBrandId);
        }
        if (!BaseUtil.isEmpty(bean.emissionStand)) {
            data.put("emissionStand", bean.emissionStand);
        }
        if (!BaseUtil.isEmpty(bean.carLength)) {
            data.put("carLength", bean.carLength);
        }
        if (!BaseUtil.isEmpty(bean.speedRatio)) {
            data.put("speedRatio", bean.speedRatio);
        }
        if (!BaseUtil.isEmpty(bean.tare)) {
            data.put("tare", bean.tare);
        }
        if (!BaseUtil.isEmpty(bean.gear)) {
            data.put("gear", bean.gear);
        }
        if (bean.driveFormId > 0) {
            data.put("driveForm.id", bean.driveFormId);
        }
        if (!BaseUtil.isEmpty(bean.businessInsuranceDate)) {
            data.put("businessInsuranceDate", bean.businessInsuranceDate);
        }

        // Sends the map and the plist files together; the success callback forwards response.data,
        // which as a Void can only be null.
        ServiceCarClient.addMyCar(data, plist, new BaseCallback<BaseResult<Void>>() {

            @Override
            public void onSuccess(BaseResult<Void> response) {
                addMyCarView.getAddMyCarSuccess(response.data);
            }

            @Override
            public void onFailures(String message) {
                addMyCarView.getAddMyCarFailer(message);
            }
        });
    }

    /**
     * Builds the same map as addMyCar plus an id and originalFileIds, then calls the update
     * endpoint; the caller must set truckBaseId, since the bean's id field is not read here.
     */
    public void updateMyCar(Context context, AddMyCarParamBean bean, List<File> plist) {
        Map<String, Object> data = HeadData.getData(context);
        // Put without a check, so a zero truckBaseId is sent as id=0 rather than omitted.
        data.put("id", bean.truckBaseId);
        if (!BaseUtil.isEmpty(bean.licenceNo)) {
            data.put("licenceNo", bean.licenceNo);
        }
        if (bean.provinceId > 0) {
            data.put("organizationProvince.id", bean.provinceId);
        }
        if (bean.cityId > 0) {
            data.put("organizationCity.id", bean.cityId);
        }
        if (bean.districtid > 0) {
            data.put("organizationCounty.id", bean.districtid);
        }
        if (bean.vehicleBrandId > 0) {
            data.put("vehicleBrand.id", bean.vehicleBrandId);
        }
        if (bean.vehicleSeriesId > 0) {
            data.put("vehicleSeries.id", bean.vehicleSeriesId);
        }
        if (bean.vehicleModelId > 0) {
            data.put("vehicleModel.id", bean.vehicleModelId);
        }
        if (!BaseUtil.isEmpty(bean.licenceDate)) {
            data.put("licenceDate", bean.licenceDate);
        }
        if (!BaseUtil.isEmpty(bean.axleNo)) {
            data.put("axleNo", bean.axleNo);
        }
        if (!BaseUtil.isEmpty(bean.drivingKm)) {
            data.put("drivingKm", bean.drivingKm);
        }
        if (!BaseUtil.isEmpty(bean.expectedPrice)) {
            data.put("expectedPrice", bean.expectedPrice);
        }
        if (!BaseUtil.isEmpty(bean.insuranceDate)) {
            data.put("insuranceDate", bean.insuranceDate);
        }
        if (!BaseUtil.isEmpty(bean.trialDate)) {
            data.put("trialDate", bean.trialDate);
        }
        if (bean.trailer != null) {
            data.put("trailer", bean.trailer);
        }
        if (bean.vehicleTypeId > 0) {
            data.put("vehicleType.id", bean.vehicleTypeId);
        }
        if (bean.fuelWayId > 0) {
            data.put("fuelWay.id", bean.fuelWayId);
        }
        if (!BaseUtil.isEmpty(bean.horsepower)) {
            data.put("horsepower", bean.horsepower);
        }
        if (bean.engineBrandId > 0) {
            data.put("engineBrand.id", bean.engineBrandId);
        }
        if (!BaseUtil.isEmpty(bean.emissionStand)) {
            data.put("emissionStand", bean.emissionStand);
        }
        if (!BaseUtil.isEmpty(bean.carLength)) {
            data.put("carLength", bean.carLength);
        }
        if (!BaseUtil.isEmpty(bean.speedRatio)) {
            data.put("speedRatio", bean.speedRatio);
        }
        if (!BaseUtil.isEmpty(bean.tare)) {
            data.put("tare", bean.tare);
        }
        if (!BaseUtil.isEmpty(bean.gear)) {
            data.put("gear", bean.gear);
        }
        if (bean.driveFormId > 0) {
            data.put("driveForm.id", bean.driveFormId);
        }
        // Only updates send this key; addMyCar never reads truckBaseOriginalFileIds.
        if (!BaseUtil.isEmpty(bean.truckBaseOriginalFileIds)) {
            data.put("originalFileIds", bean.truckBaseOriginalFileIds);
        }
        if (!BaseUtil.isEmpty(bean.businessInsuranceDate)) {
            data.put("businessInsuranceDate", bean.businessInsuranceDate);
        }

        // Reports through the same view methods as addMyCar, so the view cannot tell which call
        // finished.
        ServiceCarClient.updateMyCar(data, plist, new BaseCallback<BaseResult<Void>>() {

            @Override
            public void onSuccess(BaseResult<Void> response) {
                addMyCarView.getAddMyCarSuccess(response.data);
            }

            @Override
            public void onFailures(String message) {
                addMyCarView.getAddMyCarFailer(message);
            }
        });
    }

    /**
     * Asks the server about a licence number and passes the Boolean answer to the view's
     * checkLiscno.
     */
    public void checkLiscno(Context context, String licno, long id) {
        Map<String, Object> data = HeadData.getData(context);
        // id is added only when above zero, so with id 0 the request carries just the token, if
        // any, and licenceNo.
        if (id > 0) {
            data.put("id", id);
        }
        // Put unchecked, unlike in addMyCar, so an empty or null licno is still sent.
        data.put("licenceNo", licno);
        ServiceCarClient.checkLiscno(data, new BaseCallback<BaseResult<Boolean>>() {

            @Override
            public void onSuccess(BaseResult<Boolean> response) {
                addMyCarView.checkLiscno(response.data);
            }

            @Override
            public void onFailures(String message) {
                // Failures share getAddMyCarFailer with the save calls.
                addMyCarView.getAddMyCarFailer(message);
            }
        });
    }
}
