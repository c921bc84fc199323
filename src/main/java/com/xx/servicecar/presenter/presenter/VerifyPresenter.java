/*
 * Contract for requesting a verify code by phone and type, and for checking a code; the check
 * takes no Context.
 */
package com.xx.servicecar.presenter.presenter;

import android.content.Context;

public interface VerifyPresenter {
    void getVerify(Context context, String phone, int type);

    void checkVerifyCode(String phone, String code);
}
