/*
 * Reuses RegisterActivity's phone-and-code flow for password reset. It overrides the title, sends
 * code type 2 and, once the code checks out, opens ForgetPSTwoActivity with the phone; onDone
 * shows a message and finishes.
 */
package com.xx.servicecar.activity;

import android.content.Intent;

import com.xx.servicecar.R;
import com.xx.servicecar.util.ToastUtils;

/**
 * 忘记密码：手机号和验证码，验证通过后设置新密码
 */
public class ForgetPSActivity extends RegisterActivity {

    @Override
    protected int titleId() {
        return R.string.forget_title;
    }

    @Override
    protected int codeType() {
        return 2;
    }

    @Override
    protected void onCodeChecked(String phone) {
        startActivityForResult(new Intent(this, ForgetPSTwoActivity.class).putExtra("phoneNumber", phone), 1);
    }

    /**
     * ForgetPSTwoActivity returns OK once the new password is set.
     */
    @Override
    protected void onDone() {
        ToastUtils.showToast(this, "密码设置成功");
        finish();
    }
}
