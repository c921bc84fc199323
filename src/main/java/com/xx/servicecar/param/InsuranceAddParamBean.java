/*
 * Serializable inputs for an insurance request, read by both insurance add presenters, which send
 * ids and the term only above zero and strings only when non-empty, though licenceNo goes out
 * unchecked.
 */
package com.xx.servicecar.param;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import xx.com.sidebar.model.CommentBean;

//车辆保险
public class InsuranceAddParamBean implements Serializable {
    public String licenceNo;
    public long vehicleBrandId;
    public long vehicleSeriesId;
    public long vehicleModelId;
    public long provinceId;
    public long cityId;
    public long districtid;
    public long quoteMethodId;
    public long vehicleInsuranceCompanyId;
    public String licenceDate;
    public String drivingKm;
    public String price;
    public String downPaymentRatio;
    public String downPaymentAbility;
    public String contactPerson;
    public String contactPhone;
    /**
     * Maps each parent category to its chosen children; the presenters flatten it into indexed
     * parentCategoryList and childCategoryList keys.
     */
    public Map<CommentBean, List<CommentBean>> selectMap;
    public int financingTerm;//保险融资期限
}
