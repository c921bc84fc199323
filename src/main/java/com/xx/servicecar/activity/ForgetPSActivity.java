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
import com.xx.servicecar.view.VerifyView;
import com.xx.servicecar.widget.LoadDialog;

/**
 * 忘记密码：手机号和验证码，验证通过后设置新密码
 */
public class ForgetPSActivity extends BaseActivity implements VerifyView {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    private String phoneNumber;

    @Override
    public void setUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forget_ps);
        ButterKnife.bind(this);
        setTitle(R.string.forget_title);
    }

    @OnClick({R.id.tv_get_code, R.id.btn_commit})
    public void onClick(View view) {
        String phone = etPhone.getText().toString().trim();
        if (BaseUtil.isEmpty(phone)) {
            ToastUtils.showToast(this, "请输入手机号");
            return;
        }
        switch (view.getId()) {
            case R.id.tv_get_code:
                LoadDialog.show(this, "获取验证码...");
                // Type 2 asks for the set-password code.
                new VerifyPrasenterImp(this).getVerify(this, phone, 2);
                break;
            case R.id.btn_commit:
                String code = etCode.getText().toString().trim();
                if (BaseUtil.isEmpty(code)) {
                    ToastUtils.showToast(this, "请输入验证码");
                    return;
                }
                phoneNumber = phone;
                LoadDialog.show(this, "验证中...");
                new VerifyPrasenterImp(this).checkVerifyCode(phone, code);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ForgetPSTwoActivity returns OK once the new password is set.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            ToastUtils.showToast(this, "密码设置成功");
            finish();
        }
    }

    @Override
    public void getVerifySuccess(Boolean b) {
        LoadDialog.dismiss(this);
        ToastUtils.showToast(this, b != null && b ? "验证码已发送" : "验证码发送失败");
    }

    @Override
    public void getVerifyFailed(String error) {
        LoadDialog.dismiss(this);
        ToastUtils.showToast(this, error);
    }

    @Override
    public void getCheckVerifySuccess(Boolean b) {
        LoadDialog.dismiss(this);
        if (b != null && b) {
            startActivityForResult(new Intent(this, ForgetPSTwoActivity.class)
                    .putExtra("phoneNumber", phoneNumber), 1);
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
