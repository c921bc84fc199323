/*
 * Serializable holder of one vehicle listing's fields, filled by the caller and read by
 * AddMyCarPresenterImp, which sends an id only when above zero, a string only when
 * BaseUtil.isEmpty says it is not empty, and trailer only when not null.
 */
package com.xx.servicecar.param;

import java.io.Serializable;

public class AddMyCarParamBean implements Serializable {

    public long id;
    public String licenceNo; // 车牌号
    public long provinceId;
    public long cityId;
    public long districtid;
    public long vehicleBrandId;
    public long vehicleSeriesId;
    public long vehicleModelId;
    public String licenceDate;
    public String axleNo;
    public String drivingKm;
    public String expectedPrice;
    public String insuranceDate;
    public String trialDate;
    /**
     * Boxed so null can mean unset: the presenter then omits trailer, while an explicit false is
     * still sent.
     */
    public Boolean trailer;
    public long vehicleTypeId;
    public long fuelWayId;
    public String horsepower;
    public long engineBrandId;
    public String emissionStand;
    public String carLength;
    public String speedRatio;
    public String tare;
    public String gear;
    public String otherInfo;
    public long driveFormId;
    public String businessInsuranceDate; //商业险保险日期

    public String contactPerson;

    public String contactPhone;

    public String truckBaseOriginalFileIds;

    public String productInfo;
    /**
     * updateMyCar sends this, not the id field, as the record id.
     */
    public long truckBaseId;
    public long sellingTypeId;


}
