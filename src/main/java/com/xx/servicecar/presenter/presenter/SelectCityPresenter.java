/*
 * Contract for a location picker: provinces, cities under an id, and counties under a city id.
 */
package com.xx.servicecar.presenter.presenter;

import android.content.Context;

public interface SelectCityPresenter {

    /**
     * 获取城市列表
     */
    void getCityListData(Context context, long id);

    void getProvinceListData(Context context, boolean gethaveprovince);

    void getCountyListData(Context context, long cityId);

}
