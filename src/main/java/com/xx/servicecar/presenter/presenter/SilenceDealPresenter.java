/*
 * Contract for listing car-manage entries by location, listing projects for a vehicle office id,
 * and submitting a subscribe request.
 */
package com.xx.servicecar.presenter.presenter;

import android.content.Context;

public interface SilenceDealPresenter {

    void getCarManageListData(Context context, long provinceId, long cityId, long districtid, int type);

    void getCarProjectListData(Context context, long vehicleOfficeId, int type);

    /**
     * Vehicle ids come in brand, series, model order, and the processing date and time are
     * separate strings.
     */
    void getCarsubscribeData(Context context, String licenceNo, long vehicleBrandId, long vehicleSeriesId, long vehicleModelId, long orgId, long vehicleOfficeId, long vehicleCardId, String processingDate, String processingTime, String contactPerson, String contactPhone);
}
