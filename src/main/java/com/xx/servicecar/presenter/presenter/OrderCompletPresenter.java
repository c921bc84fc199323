/*
 * Contract for marking an order complete by its id.
 */
package com.xx.servicecar.presenter.presenter;

import android.content.Context;

public interface OrderCompletPresenter {
    void completOrder(Context context,long orderId);

}
