/*
 * Callbacks for the buy-car list: a MainCarBean list on success or a String failure.
 */
package com.xx.servicecar.view;

import com.xx.servicecar.model.MainCarBean;

import java.util.List;

public interface BuyCarView {
    void getBuyCarListDataSuccess(List<MainCarBean> mainCarBeans);
    void getBuyCarListFailer(String s);
}
