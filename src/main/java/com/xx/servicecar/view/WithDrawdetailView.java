/*
 * Withdraw detail callbacks: a WithDrawBean list on success, or a String failure.
 */
package com.xx.servicecar.view;

import com.xx.servicecar.model.WithDrawBean;

import java.util.List;

public interface WithDrawdetailView {
    void getWithDrawdetailSuccess(List<WithDrawBean> withDrawBeans);
    void getWithDrawdetailFailer(String s);
}
