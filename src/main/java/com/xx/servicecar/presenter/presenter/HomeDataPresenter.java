package com.xx.servicecar.presenter.presenter;

import android.content.Context;

/**
 * 首页数据的Presenter接口类
 */
public interface HomeDataPresenter {
    /**
     * 首页banner的请求
     *
     * @param context 请求上下文
     */
    void getBannerList(Context context);

    /**
     * 首页推荐车辆列表的请求
     *
     * @param context 请求上下文
     */
    void getMainCarList(Context context);

    /**
     * 首页在售车辆列表的请求
     *
     * @param context 请求上下文
     */
    void getAllCarList(Context context);

}
