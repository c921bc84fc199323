package com.xx.servicecar.presenter.presenter;

import android.content.Context;

/**
 * 自有品牌车型列表的Presenter接口类
 */
public interface FindMyOwnerCarPresenter {

    /**
     * 获取自有品牌车型列表
     *
     * @param context 上下文
     */
    void findMyOwnerCarList(Context context);
}
