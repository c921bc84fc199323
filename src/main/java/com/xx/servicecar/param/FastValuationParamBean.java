/*
 * Serializable inputs for a quick valuation: time, mileage and new-car price as text, with drive,
 * model and region ids.
 */
package com.xx.servicecar.param;

import java.io.Serializable;

public class FastValuationParamBean implements Serializable {

    public String familyTime;
    public String mileage;
    public String newCarPrice;
    public long singleDoubleDriveId;
    public long modelId;
    public long belongingProvinceId;
    public long belongingCityId;
    public long belongingCountyId;
}
