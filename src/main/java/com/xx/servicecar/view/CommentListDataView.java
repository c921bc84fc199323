package com.xx.servicecar.view;

import java.util.List;

import xx.com.sidebar.model.CommentBean;

public interface CommentListDataView {
    /**
     * type is a plain int passed alongside the list, so it is never null.
     */
    void getCommentListDataSuccess(List<CommentBean> commentBeans,int type);
    void getFailer(String s);
}
