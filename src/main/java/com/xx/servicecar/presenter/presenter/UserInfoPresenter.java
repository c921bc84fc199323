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
     * @param userName  姓名
     * @param telephone 电话
     * @param age      年龄
     * @param province 省份id
     * @param city     城市id
     * @param areaId   区域id
     * @param isDriver 是否驾驶员
     * @param isKeeper 是否有车
     * @param file    文件
     */
    void upUserInfo(Context context, long userId, String userName, String telephone,
                    String age, long province, long city, long areaId, boolean isDriver, boolean isKeeper, File file);

}
