/*
 * Callbacks for two CommentBean list loads, insurance types and SecTypes, each with its own String
 * failure; the second pair matches InsuranceSecTypeListView.
 */
package com.xx.servicecar.view;

import java.util.List;

import xx.com.sidebar.model.CommentBean;

public interface InsuranceTypeListView {
    void getInsuranceTypeListSuccess(List<CommentBean> commentBeans);
    void getInsuranceTypeListFailer(String s);
    void getInsuranceSecTypeListSuccess(List<CommentBean> commentBeans);
    void getInsuranceSecTypeListFailer(String s);
}
