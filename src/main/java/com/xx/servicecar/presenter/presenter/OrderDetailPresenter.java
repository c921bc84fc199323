/*
 * Contract for loading one order's detail by its id.
 */
package com.xx.servicecar.presenter.presenter;

import android.content.Context;

public interface OrderDetailPresenter {
    void getDetail(Context context, long orderId);

}
