/*
 * Contract for cancelling an order by id with a free-text reason.
 */
package com.xx.servicecar.presenter.presenter;

import android.content.Context;

public interface OrderCancelPresenter {
    void cancelOrder(Context context,long orderId,String reasonText);

}
