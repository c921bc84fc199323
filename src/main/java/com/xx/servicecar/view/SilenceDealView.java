/*
 * Callbacks for a SilenceBean deal result and for a CommentBean list passed with an int type, each
 * with its own String failure.
 */
package com.xx.servicecar.view;

import com.xx.servicecar.model.SilenceBean;

import java.util.List;

import xx.com.sidebar.model.CommentBean;

public interface SilenceDealView {
    void getDealSuccess(SilenceBean silenceBean);
    void getCommentListDataSuccess(List<CommentBean> commentBeans,int type);
    void getDealFailer(String s);
    void getCommentListDataFailer(String s);
}
