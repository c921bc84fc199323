/*
 * Callbacks for the to-sell publish list: a ToSellBean list on success, or a String failure.
 */
package com.xx.servicecar.view;

import com.xx.servicecar.model.ToSellBean;

import java.util.List;

public interface MyPublishToSellView {
    void getPublishMyToSellListSuccess(List<ToSellBean> toSellBeans);
    void getPublishMyToSellListFailer(String s);
}
