/*
 * Callbacks for a MainCarBean list and a Boolean delete result, sharing one String failure
 * callback.
 */
package com.xx.servicecar.view;

import com.xx.servicecar.model.MainCarBean;

import java.util.List;

public interface MyCarListView {
    void getMyCarListDataSuccess(List<MainCarBean> mainCarBeans);
    void getDeleteSuccess(Boolean aBoolean);
    void getFailur(String s);
}
