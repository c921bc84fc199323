/*
 * Contract for adding insurance service data from an InsuranceAddParamBean and one file.
 */
package com.xx.servicecar.presenter.presenter;

import android.content.Context;

import com.xx.servicecar.param.InsuranceAddParamBean;

import java.io.File;

public interface AutoInsuranceServiceAddPresenter {

    void addAutoInsuranceServiceData(Context context, InsuranceAddParamBean bean, File file);

}
