/*
 * Contract for loading insurance types and the subtypes beneath a given parent id.
 */
package com.xx.servicecar.presenter.presenter;

import android.content.Context;

public interface InsuranceTypeListPresenter {

    void getInsuranceTypeList(Context context);

    void getInsuranceSecTypeList(Context context, long parentId);


}
