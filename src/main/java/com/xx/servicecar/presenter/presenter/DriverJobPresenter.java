package com.xx.servicecar.presenter.presenter;

import android.content.Context;

public interface DriverJobPresenter {
    /**
     * The location filter is three ids in province, city, county order, followed by the time range.
     */
    void getDriverJobListData(Context context, int pageNum, int pageSize, long provinceId, long cityId, long countyId, String timeRange);
}
