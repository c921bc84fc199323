/*
 * Callbacks for three CommentBean list lookups: city, country and Vally lists, each paired with
 * its own String failure callback.
 */
package com.xx.servicecar.view;

import java.util.List;

import xx.com.sidebar.model.CommentBean;

public interface SelectCityView {
    void getSelectCityListDataSuccess(List<CommentBean> commentBeans);
    void getSelectCityListFailer(String s);
    void getSelectCountryListSuccess(List<CommentBean>commentBeans);
    void getSelectCountryListFailer(String s);
    void getSelectVallyListSuccess(List<CommentBean>commentBeans);
    void getSelectVallyListFailer(String s);
}
