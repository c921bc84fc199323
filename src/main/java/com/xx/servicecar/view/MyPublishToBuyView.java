/*
 * Callbacks for a ToBuyBean list, plus Boolean results for the sold-out and delete actions, all
 * sharing one String failure callback.
 */
package com.xx.servicecar.view;

import com.xx.servicecar.model.ToBuyBean;

import java.util.List;

public interface MyPublishToBuyView {
    void getPublishMyTobuyListSuccess(List<ToBuyBean> toBuyBeans);
    void getsoldOutTobuySuccess(Boolean aBoolean);
    void getDeleteSuccess(Boolean aBoolean);
    void getFailer(String s);
}
