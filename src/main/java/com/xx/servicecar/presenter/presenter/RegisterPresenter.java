/*
 * Contract for registering an account with profile fields, location ids, two role flags and one
 * file.
 */
package com.xx.servicecar.presenter.presenter;

import android.content.Context;

import java.io.File;

public interface RegisterPresenter {
    void register(Context context, String phone, String pwd, String inviteCode, String userName, String telephone, String age, long province, long city, long areaId, boolean isDriver, boolean isKeeper, File file);
}
