package com.xx.servicecar.presenter.presenter;

import android.content.Context;

import java.io.File;

/**
 * 获取个人信息和修改个人信息的Presenter接口类
 */
public interface UserInfoPresenter {

    /**
     * 获取个人信息
     *
     * @param context 上下文
     */
    void getUserInfo(Context context, long userId);


    /**
     * 修改个人信息
     *
     * @param context  上下文
     * @param cname    name
     * @param pname    company
     * @param company  id 号码
     * @param province 省份id
     * @param city     城市id
     * @param areaId   区域id
     * @param isMan    性别
     * @param isbusiness 企业
     * @param file    文件
     */
    void upUserInfo(Context context, long userId, String cname, String pname,
                    String company, long province, long city, long areaId, boolean isMan, boolean isbusiness, File file);

}
