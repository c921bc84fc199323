package com.xx.servicecar.presenter.presenter;

import android.content.Context;

/**
 * 主页面在售车辆详情页的Presenter接口类
 */
public interface MainCarDetailPresenter {
    /**
     * 获取在售车辆的详情
     *
     * @param context 请求上下文
     */
    void getMainCarDetail(Context context, long carId);
    /**
     * 在售车辆的收藏请求和取消收藏
     *
     * @param context 请求上下文
     */
    void setCollet(Context context, long carId);
    /**
     * 购买车辆
     *
     * @param context 请求上下文
     */
    void buyCar(Context context, long carId, long truckSellId);
}
