/*
 * Contract for paged order lists, with one method for each order state, all taking a Context, page
 * number and page size.
 */
package com.xx.servicecar.presenter.presenter;

import android.content.Context;

/**
 * 我的订单列表的Presenter接口类
 */
public interface OrderAllPresenter {
    /**
     * All seven list calls share one signature, so a caller picks the state only by choosing the
     * method.
     */
    void getAllOrderList(Context context,int pageNum,int pageSize);
    void getWaitPayList(Context context,int pageNum,int pageSize);
    void getDealingList(Context context,int pageNum,int pageSize);//交易中
    void getWaitReceviList(Context context,int pageNum,int pageSize);//待确认收货
    void getEvalList(Context context,int pageNum,int pageSize);
    void getRefunList(Context context,int pageNum,int pageSize);
    void getFinishOrderList(Context context,int pageNum,int pageSize);
}
