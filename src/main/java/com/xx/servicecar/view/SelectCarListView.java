/*
 * Callbacks for three lookups that each return a CommentBean list: a car list, a type list and a
 * model list, each paired with its own String failure.
 */
package com.xx.servicecar.view;

import java.util.List;

import xx.com.sidebar.model.CommentBean;

public interface SelectCarListView {
    void getSelectCarListSuccess(List<CommentBean> commentBeans);
    void getSelectCarListFailer(String s);
    void getSelectCarTypeListSuccess(List<CommentBean> commentBeans);
    void getSelectCarTypeListFailer(String s);
    void getSelectCarModelListSuccess(List<CommentBean> commentBeans);
    void getSelectCarModelListFailer(String s);
}
