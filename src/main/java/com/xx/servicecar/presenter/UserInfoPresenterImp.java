/*
 * Sends a user's edited profile and fetches a user's profile, passing each server reply to the
 * view given at construction. Each request starts from the map returned by
 * HeadData.getData(context), adds its own keys and hands the map to a ServiceCarClient call along
 * with a BaseCallback. On success the callback forwards response.data to the matching view method,
 * and on failure it forwards the message string.
 */
package com.xx.servicecar.presenter;

import android.content.Context;

import com.xx.servicecar.model.BaseResult;
import com.xx.servicecar.model.UserInfoBean;
import com.xx.servicecar.net.BaseCallback;
import com.xx.servicecar.net.ServiceCarClient;
import com.xx.servicecar.param.HeadData;
import com.xx.servicecar.presenter.presenter.UserInfoPresenter;
import com.xx.servicecar.util.BaseUtil;
import com.xx.servicecar.view.UserInfoView;

import java.io.File;
import java.util.Map;

public class UserInfoPresenterImp implements UserInfoPresenter {
    private UserInfoView userInfoView;

    public UserInfoPresenterImp(UserInfoView userInfoView) {
        this.userInfoView = userInfoView;
    }

    @Override
    public void upUserInfo(Context context, long uid, String userName, String phoneNumber, String age, long provinceId, long cityId, long countyCode, boolean is_driver, boolean is_matain, File file) {
        // Profile fields are put on top of whatever HeadData.getData already placed in the map, so
        // a key here with the same name would replace that entry.
        Map<String, Object> baseMap = HeadData.getData(context);
        baseMap.put("sysUser.id", uid);
        baseMap.put("sysUser.name", userName);
        baseMap.put("sysUser.telephone", phoneNumber);
        // age is the only optional field. When BaseUtil.isEmpty reports it empty, the key is left
        // out of the request rather than sent blank, while every other field is put even when it
        // is zero.
        if (!BaseUtil.isEmpty(age))
            baseMap.put("age", age);
        baseMap.put("province", provinceId);
        baseMap.put("city", cityId);
        // countyCode is sent under the org.id key, not under a county key.
        baseMap.put("org.id", countyCode);
        baseMap.put("driver", is_driver);
        baseMap.put("keeper", is_matain);

        // The file goes in the same call as the map. The outcome comes back only through the
        // callback, so upUserInfo returns before the server answers.
        ServiceCarClient.upUserInfo(
                baseMap,
                file,
                new BaseCallback<BaseResult<Boolean>>() {
                    @Override
                    public void onSuccess(BaseResult<Boolean> response) {
                        userInfoView.UpdataUserInfoSuccess(response.data);
                    }

                    @Override
                    public void onFailures(String message) {
                        userInfoView.UpdataUserInfoFailed(message);
                    }
                });
    }

    @Override
    public void getUserInfo(Context context, long userId) {
        Map<String, Object> baseMap = HeadData.getData(context);
        // userId is passed to the client as its own argument rather than put into the map.
        ServiceCarClient.getUserInfo(userId, baseMap, new BaseCallback<BaseResult<UserInfoBean>>(

        ) {
            @Override
            public void onSuccess(BaseResult<UserInfoBean> response) {
                userInfoView.getUserInfoSuccess(response.data);
            }

            @Override
            public void onFailures(String message) {
                userInfoView.getUserInfoFailer(message);
            }
        });

    }
}
