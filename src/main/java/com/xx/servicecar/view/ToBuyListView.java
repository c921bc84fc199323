/*
 * Callbacks for the to-buy list: a ToBuyBean list on success, or a String failure.
 */
package com.xx.servicecar.view;

import com.xx.servicecar.model.ToBuyBean;

import java.util.List;

public interface ToBuyListView {
    void getToBuyListDataSuccess(List<ToBuyBean> toBuyBeans);
    void getToBuyListDataFailure(String s);
}
