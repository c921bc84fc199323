/*
 * Filters for the to-buy list; BuyCarListPresenterImp treats zero ids and prices as no filter and
 * passes timeRange only when non-empty.
 */
package com.xx.servicecar.param;

import java.io.Serializable;

public class BuyCarParamBean implements Serializable {
    public long vehicleBrandId;
    public long vehicleSeriesId;
    public long vehicleModelId;
    public long orgProvinceId;
    public long orgCityId;
    public long orgCountyId;
    public long purchaseYearsId;
    public int highPrice;
    public int lowPrice;
    public String timeRange;
    public int highLife;
    public int lowLife;
    public String keyWords;

}
