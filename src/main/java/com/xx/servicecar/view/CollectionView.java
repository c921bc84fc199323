/*
 * Callbacks for a MainCarBean collection list and a Boolean delete result, with one String failure
 * callback shared by both.
 */
package com.xx.servicecar.view;

import com.xx.servicecar.model.MainCarBean;

import java.util.List;

public interface CollectionView {
    void getCollectionListDataSuccess(List<MainCarBean> mainCarBeans);
    void getDeleteSuccess(Boolean aBoolean);
    void getFailur(String s);
}
