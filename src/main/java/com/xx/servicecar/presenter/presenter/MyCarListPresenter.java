/*
 * Contract for listing the user's cars page by page and deleting one by id.
 */
package com.xx.servicecar.presenter.presenter;

import android.content.Context;

/**
 * 个人中心我的车辆列表的Presenter接口类
 */
public interface MyCarListPresenter {
    /**
     * 获取车辆列表
     *
     * @param context 请求上下文
     */
    void getMycarListData(Context context, int pageNum, int pageSize);

    void deleteMyCar(Context context, long id);
}
