/*
 * Contract for a paged logistics list filtered by route and time.
 */
package com.xx.servicecar.presenter.presenter;

import android.content.Context;

public interface LogisticsPresenter {
    /**
     * Origin ids come before destination ids, each in province, city, county order.
     */
    void getLogisticsListData(Context context, int pageNum, int pageSize, long prvStart, long cityStart, long countryStart, long prvEnd, long cityEnd, long countryEnd, String timeRange);

}
