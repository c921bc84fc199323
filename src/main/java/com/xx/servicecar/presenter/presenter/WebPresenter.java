/*
 * Contract for four queries that take only a Context; as void methods, they return their results
 * by some other route.
 */
package com.xx.servicecar.presenter.presenter;

import android.content.Context;

public interface WebPresenter {

    void getCarManageQuery(Context context);

    void getpipeManageQuery(Context context);

    void getaeratedQuery(Context context);

    void getByEnabled(Context context);

}
