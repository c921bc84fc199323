/*
 * Contract for evaluating an order with a count, text content and an anonymous flag.
 */
package com.xx.servicecar.presenter.presenter;

import android.content.Context;

public interface OrderEvalPresenter {
    void evalOrder(Context context, long orderId,int startCount,String content,boolean anonymous);

}
