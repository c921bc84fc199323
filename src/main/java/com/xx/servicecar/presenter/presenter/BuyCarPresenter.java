/*
 * Contract for paged buy-car listings, filtered either by a parameter bean or by a keyword.
 */
package com.xx.servicecar.presenter.presenter;

import android.content.Context;

import com.xx.servicecar.param.BuyCarParamBean;

public interface BuyCarPresenter {

    void getBuyCarListData(Context context, BuyCarParamBean bean, int pageNum, int pageSize);

    void getKeyBuyCarListData(Context context, String keyword, int pageNum, int pageSize);

}
