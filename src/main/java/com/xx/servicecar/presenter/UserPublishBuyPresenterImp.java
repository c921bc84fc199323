/*
 * Builds a purchase-request posting from a UserPublishBuyBean and submits it, reporting the
 * outcome to the view given at construction. Bean fields are copied into the HeadData map under
 * dotted keys, and the map goes to ServiceCarClient.addPublishBuyData. On success the whole
 * BaseResult, not only its data, goes to getUserPublishBuySuccess, so the view unpacks it itself.
 * On failure the message goes to getFailer.
 */
package com.xx.servicecar.presenter;

import android.content.Context;

import com.xx.servicecar.model.BaseResult;
import com.xx.servicecar.model.ToBuyBean;
import com.xx.servicecar.model.UserPublishBuyBean;
import com.xx.servicecar.net.BaseCallback;
import com.xx.servicecar.net.ServiceCarClient;
import com.xx.servicecar.param.HeadData;
import com.xx.servicecar.presenter.presenter.UserPublishBuyPresenter;
import com.xx.servicecar.util.BaseUtil;
import com.xx.servicecar.view.UserPublishBuyView;

import java.util.Map;

public class UserPublishBuyPresenterImp implements UserPublishBuyPresenter{
    private UserPublishBuyView userPublishView;

    public UserPublishBuyPresenterImp(UserPublishBuyView userPublishView) {
        this.userPublishView = userPublishView;
    }

    @Override
    public void addPublishBuyData(Context context, UserPublishBuyBean userPublishBuyBean) {
        // Only axleNo, carLength, province and city are conditional; every other field is sent
        // even when zero or null.
        Map<String, Object> baseMap = HeadData.getData(context);
        // Most ids are sent under "<name>.id" keys, but the key names do not always follow the
        // bean field names. For example, driveFormId goes out as generalDriveForm.id and fuelWay
        // as fuelWay.id.
        baseMap.put("vehicleBrand.id", userPublishBuyBean.vehicleBrandId);
        baseMap.put("vehicleSeries.id", userPublishBuyBean.vehicleSeriesId);
        baseMap.put("vehicleModel.id", userPublishBuyBean.vehicleModelId);
        baseMap.put("purchaseYears.id", userPublishBuyBean.purchaseYearsId);
        baseMap.put("horsepower", userPublishBuyBean.horsepower);
        // axleNo and carLength are skipped whenever BaseUtil.isEmpty reports them empty.
        if (!BaseUtil.isEmpty(userPublishBuyBean.axleNo))
        baseMap.put("axleNo", userPublishBuyBean.axleNo);
        baseMap.put("tare", userPublishBuyBean.tare);
        baseMap.put("expectedPrice", userPublishBuyBean.expectedPrice);
        baseMap.put("vehicleType.id", userPublishBuyBean.vehicleTypeId);
        if (!BaseUtil.isEmpty(userPublishBuyBean.carLength))
        baseMap.put("carLength", userPublishBuyBean.carLength);
        baseMap.put("generalDriveForm.id", userPublishBuyBean.driveFormId);
        baseMap.put("fuelWay.id", userPublishBuyBean.fuelWay);
        baseMap.put("purchaseType.id", userPublishBuyBean.purchaseTypeId);
        // Region ids are sent only when strictly positive, and a zero or negative id leaves the
        // key out. For example, provinceId 5 with cityId 0 adds organProvince.id=5 and no
        // organCity.id.
        if (userPublishBuyBean.provinceId>0)
            baseMap.put("organProvince.id", userPublishBuyBean.provinceId);
        if (userPublishBuyBean.cityId>0)
            baseMap.put("organCity.id", userPublishBuyBean.cityId);
        baseMap.put("emissionStand.id", userPublishBuyBean.emissionStandId);
        // The map is complete once this call is made, and the reply is delivered later through the
        // callback.
        ServiceCarClient.addPublishBuyData(baseMap, new BaseCallback<BaseResult<ToBuyBean>>() {
            @Override
            public void onSuccess(BaseResult<ToBuyBean> response) {
                userPublishView.getUserPublishBuySuccess(response);
            }

            @Override
            public void onFailures(String message) {
                userPublishView.getFailer(message);
            }
        });
    }

}
