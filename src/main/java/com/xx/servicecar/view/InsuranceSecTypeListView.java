/*
 * Callbacks for the InsuranceSecType list: a CommentBean list on success, or a String failure.
 */
package com.xx.servicecar.view;

import java.util.List;

import xx.com.sidebar.model.CommentBean;

public interface InsuranceSecTypeListView {
    void getInsuranceSecTypeListSuccess(List<CommentBean> commentBeans);
    void getInsuranceSecTypeListFailer(String s);
}
