/*
 * Callbacks for the FindMyOwnerCar list: a MainCarBean list on success, or a String failure.
 */
package com.xx.servicecar.view;

import com.xx.servicecar.model.MainCarBean;

import java.util.List;

public interface FindMyOwnerCarView {
    void getFindMyOwnerCarListSuccess(List<MainCarBean> mainCarBeans);
    void getFindMyOwnerCarListFailer(String s);
}
