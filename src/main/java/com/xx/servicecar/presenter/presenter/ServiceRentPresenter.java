/*
 * Contract for adding service rent data from an InsuranceAddParamBean, without a file.
 */
package com.xx.servicecar.presenter.presenter;

import android.content.Context;

import com.xx.servicecar.param.InsuranceAddParamBean;

public interface ServiceRentPresenter {

    void addServiceRent(Context context, InsuranceAddParamBean bean);
}
