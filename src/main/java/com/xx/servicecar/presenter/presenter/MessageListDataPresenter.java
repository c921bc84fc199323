/*
 * Contract for paging messages filtered by a type string, with separate deletes by id for ordinary
 * and system messages.
 */
package com.xx.servicecar.presenter.presenter;

import android.content.Context;

/**
 * 个人页面消息列表的Presenter接口文件
 */
public interface MessageListDataPresenter {

    void getMessageListData(Context context,int page,int pageSize,String type);

    void deleteMessage(Context context,long id);

    void deleteSystemMessage(Context context,long id);
}
