/*
 * Contract for submitting an insurance quote from a parameter bean with one attached file.
 */
package com.xx.servicecar.presenter.presenter;

import android.content.Context;

import com.xx.servicecar.param.InsuranceAddParamBean;

import java.io.File;

public interface AutoInsuranceQutoAddPresenter {
    void addInsuranceQuto(Context context, InsuranceAddParamBean bean, File file);

}
