package com.xx.servicecar.presenter.presenter;

import android.content.Context;

import com.xx.servicecar.param.AddMyCarParamBean;

import java.io.File;
import java.util.List;

/**
 * 添加卖车信息的Presenter接口类
 */
public interface SellMyCarPresenter {
    /**
     * 添加卖车信息
     *
     * @param context 请求上下文
     */
    void sellMyCar(Context context, AddMyCarParamBean bean, List<File> mFiles);
}
