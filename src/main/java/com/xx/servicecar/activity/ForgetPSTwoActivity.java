/*
 * Final step of a password reset. It takes the phone number from the launching Intent, checks the
 * new password typed on screen and sends both through ForgetPSPresenterImp, which answers through
 * the ForgetPSView callbacks below. A loading dialog is shown before the request and dismissed in
 * either callback. On success, RESULT_OK is set so the screen that opened this one can close as
 * well.
 */
package com.xx.servicecar.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xx.servicecar.R;
import com.xx.servicecar.presenter.ForgetPSPresenterImp;
import com.xx.servicecar.util.ToastUtils;
import com.xx.servicecar.view.ForgetPSView;
import com.xx.servicecar.widget.LoadDialog;

/**
 * 设置新密码
 */

public class ForgetPSTwoActivity extends BaseActivity implements ForgetPSView{
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    String phoneNumber="";

    @Override
    public void setUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_set_new_ps);
        ButterKnife.bind(this);
        setGoneTitle();
        btnCommit.setText("确定");
        // Replaces the empty default with null if the launcher supplied no "phoneNumber" extra.
        phoneNumber=getIntent().getStringExtra("phoneNumber");
    }

    @OnClick({R.id.iv_back,R.id.btn_commit})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_commit:
                String password=etPassword.getText().toString().trim();
                // Length is counted after trimming, so "  12345  " counts as 5 characters and is
                // rejected.
                if(password.length()<6){
                    ToastUtils.showToast(this,"密码至少6位数");
                    return;
                }

                LoadDialog.show(this,"设置新密码。。。");

                // A new presenter is made on every press; its answer lands in one of the two
                // callbacks below.
                new ForgetPSPresenterImp(this).setPassword(this,phoneNumber,password);

                break;
        }
    }

    @Override
    public void getForgetPSSuccess(Boolean data) {
        LoadDialog.dismiss(this);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void getForgetPSFailer(String errorMessage) {
        LoadDialog.dismiss(this);
        ToastUtils.showToast(this,errorMessage);
    }
}
