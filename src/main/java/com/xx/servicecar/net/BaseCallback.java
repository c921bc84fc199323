/*
 * Turns each Retrofit reply into one of two subclass hooks: onSuccess with the parsed body, or
 * onFailures with a message. onResponse checks the HTTP status first and the body's business code
 * second. Transport errors, an empty body and a non-200 status all go through onFailure. Business
 * code 502 also wipes the stored login and opens the login screen before it reports failure.
 */
package com.xx.servicecar.net;

import android.content.Context;
import android.content.Intent;

import com.xx.servicecar.activity.LoginActivity;
import com.xx.servicecar.app.SCApplication;
import com.xx.servicecar.db.DBManager;
import com.xx.servicecar.model.BaseResult;
import com.xx.servicecar.model.UserInfoBean;
import com.xx.servicecar.util.ToastUtils;
import com.xx.servicecar.widget.LoadDialog;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 统一处理接口返回：业务码200且success为true时回调成功，502时清除登录信息并跳转登录页，其余回调失败
 */
public abstract class BaseCallback<T extends BaseResult> implements Callback<T> {

    public BaseCallback() {
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {

        // Only an exact 200 counts; any other status, including 201 or 204, takes the failure path
        // at the end.
        if (response.raw().code() == 200) {
            if (response.body() == null) {
                onFailure(call, new RuntimeException("服务器返回json空"));
            } else {
                // The business code is compared as a string, so a body with code "200" but success
                // false still fails, with the server's msg.
                if (response.body().code.equals("200")) {//业务状态码200
                    if (response.body().success) {//业务逻辑true
                        onSuccess(response.body());
                    } else {
                        onFailures(response.body().msg);
                    }
                } else if (response.body().code.equals("502")) {
                    Context context = SCApplication.getInstance();
                    ToastUtils.showToast(context, "您的账号在在异地登录，请重新登录");
                    LoadDialog.dismiss(context);
                    clearUserInfo(context);
                    Intent intent = new Intent(context, LoginActivity.class);
                    // The application context is not an activity, so Android needs NEW_TASK to
                    // start LoginActivity from it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    onFailures("您的账号在在异地登录，请重新登录");
                } else {
                    onFailures(response.body().msg);
                }

            }
        } else {
            onFailure(call, new RuntimeException("请求服务器失败"));
        }

    }

    /**
     * Blanks the token and profile fields in place and writes the record back; if no user is
     * stored, nothing is saved.
     */
    private void clearUserInfo(Context context) {
        UserInfoBean userInfo = DBManager.getInstance(context).loadUserData();
        if (userInfo != null) {
            userInfo.token = "";
            if (userInfo.sysUser != null) {
                userInfo.sysUser.headImgUrl = "";
                userInfo.sysUser.telephone = "";
                userInfo.sysUser.name = "";
                userInfo.sysUser = null;
            }
            userInfo.driver = false;
            userInfo.keeper = false;
            userInfo.age = "";
            userInfo.city = 0;
            if (userInfo.org != null) {
                userInfo.org.relativeName = "";
                userInfo.org.name = "";
            }

            DBManager.getInstance(context).saveUserData(userInfo);
        }

    }


    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (t instanceof SocketTimeoutException ||
                t instanceof ConnectException || !(t instanceof RuntimeException)) {
        }
        // Network exceptions and the RuntimeExceptions built in onResponse all end here, so
        // subclasses get only the throwable's message text.
        onFailures(t.getMessage());
    }

    public abstract void onSuccess(T data);

    public abstract void onFailures(String message);

}
