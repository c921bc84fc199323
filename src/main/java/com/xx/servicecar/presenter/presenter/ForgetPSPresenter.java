package com.xx.servicecar.presenter.presenter;

import android.content.Context;

/**
 * 忘记密码验证页面Presenter接口类
 */
public interface ForgetPSPresenter {

    /**
     * 设置密码
     *
     * @param context 上下文
     * @param phone   手机号
     * @param pwd     密码
     */
    void setPassword(Context context, String phone, String pwd);
}
