/*
 * Callbacks for a to-sell detail: a ToSellBean on success or a String failure.
 */
package com.xx.servicecar.view;

import com.xx.servicecar.model.ToSellBean;

public interface DetailToSellView {
    void getDetialToSellSuccess(ToSellBean toSellBean);
    void getDToSellFail(String s);
}
