/*
 * Contract for a three-level car picker: brands, the depart list for a brand id, and models for a
 * series id.
 */
package com.xx.servicecar.presenter.presenter;

import android.content.Context;

public interface SelectCarListPresenter {
    void getBrandListData(Context context);

    void getDepartListData(Context context, long brandId);

    void getModelListData(Context context, long seriesId);

}
