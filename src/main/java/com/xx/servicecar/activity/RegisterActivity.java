/*
 * Runs the phone-and-code step of sign-up: the user requests a verification code for a phone
 * number, then submits it for checking. Both requests go through VerifyPrasenterImp and answer
 * through the VerifyView and VerifyCheckCode callbacks, each of which closes the loading dialog
 * first. When the code checks out, onCodeChecked starts the next screen with request code 1, and
 * an OK result for that request leads to onDone. titleId, codeType, onCodeChecked and onDone are
 * protected hooks that a subclass overrides to reuse this flow.
 */
package com.xx.servicecar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xx.servicecar.R;
import com.xx.servicecar.presenter.VerifyPrasenterImp;
import com.xx.servicecar.util.BaseUtil;
import com.xx.servicecar.util.ToastUtils;
import com.xx.servicecar.view.VerifyCheckCode;
import com.xx.servicecar.view.VerifyView;
import com.xx.servicecar.widget.LoadDialog;

/**
 * 注册：手机号和验证码，验证通过后进入完善个人信息。ForgetPSActivity takes the same steps with the
 * forget-password code.
 */
public class RegisterActivity extends BaseActivity implements VerifyView, VerifyCheckCode {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    /**
     * The phone as it was when the code was submitted, so edits made while the check runs don't
     * change what onCodeChecked receives.
     */
    private String phoneNumber;

    @Override
    public void setUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        // Taken from the hook, so a subclass shows its own title.
        setTitle(titleId());
    }

    protected int titleId() {
        return R.string.register_title;
    }

    /**
     * Type 1 is the plain code request; type 2 is the forget-password one.
     */
    protected int codeType() {
        return 1;
    }

    /**
     * The code is right: RegisterUserInfoActivity reads the login name and hands it on to
     * RegisterTwoActivity.
     */
    protected void onCodeChecked(String phone) {
        // Request code 1 must match the check in onActivityResult, or onDone never runs.
        startActivityForResult(new Intent(this, RegisterUserInfoActivity.class)
                .putExtra("sysUser.loginName", phone), 1);
    }

    /**
     * The next screen finished its part: registration is done, and LoginActivity closes on this OK
     * too.
     */
    protected void onDone() {
        setResult(RESULT_OK);
        finish();
    }

    @OnClick({R.id.tv_get_code, R.id.btn_commit})
    public void onClick(View view) {
        // Both buttons need a phone, so this check runs before the switch.
        String phone = etPhone.getText().toString().trim();
        if (BaseUtil.isEmpty(phone)) {
            ToastUtils.showToast(this, "请输入手机号");
            return;
        }
        switch (view.getId()) {
            case R.id.tv_get_code:
                LoadDialog.show(this, "获取验证码...");
                // codeType() picks the kind of code asked for, so a subclass can request a
                // different one.
                new VerifyPrasenterImp(this).getVerify(this, phone, codeType());
                break;
            case R.id.btn_commit:
                String code = etCode.getText().toString().trim();
                if (BaseUtil.isEmpty(code)) {
                    ToastUtils.showToast(this, "请输入验证码");
                    return;
                }
                phoneNumber = phone;
                LoadDialog.show(this, "验证中...");
                // Only the phone and code are sent; the answer arrives in getCheckVerifySuccess.
                new VerifyPrasenterImp(this).checkVerifyCode(phone, code);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a canceled result such as Back on the next screen, leaves
        // this screen open.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            onDone();
        }
    }

    @Override
    public void getVerifySuccess(Boolean sent) {
        LoadDialog.dismiss(this);
        // A null reply counts as not sent: both null and false show the failure toast.
        ToastUtils.showToast(this, sent != null && sent ? "验证码已发送" : "验证码发送失败");
    }

    @Override
    public void getVerifyFailed(String error) {
        LoadDialog.dismiss(this);
        ToastUtils.showToast(this, error);
    }

    @Override
    public void getCheckVerifySuccess(Boolean correct) {
        LoadDialog.dismiss(this);
        // Here too null means the code was not accepted.
        if (correct != null && correct) {
            onCodeChecked(phoneNumber);
        } else {
            ToastUtils.showToast(this, "验证码错误");
        }
    }

    @Override
    public void getCheckVerifyFailed(String error) {
        LoadDialog.dismiss(this);
        ToastUtils.showToast(this, error);
    }
}
