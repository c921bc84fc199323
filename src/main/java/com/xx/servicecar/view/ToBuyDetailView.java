/*
 * Callbacks for a ToBuyBean detail and a Void notify result, sharing one String failure.
 */
package com.xx.servicecar.view;

import com.xx.servicecar.model.ToBuyBean;

public interface ToBuyDetailView {
    void getToBuyDetailSuccess(ToBuyBean toBuyBean);
    void getToBuyDetailFailur(String s);
    void getNotifySuccess(Void result);
}
