/*
 * Login screen. It prefills the account saved in the local database, checks that account and
 * password are non-empty and sends them through LoginPresenterImp, which answers in loginSuccess
 * or loginFailed. A success reply that carries a token stores the user data, opens MainActivity,
 * posts an event for "MyFragment" and finishes with RESULT_OK. The screen also leads to
 * registration and password reset. The back key needs two presses within two seconds to close
 * every activity.
 */
package com.xx.servicecar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xx.servicecar.R;
import com.xx.servicecar.app.SCApplication;
import com.xx.servicecar.db.DBManager;
import com.xx.servicecar.model.MsgEvent;
import com.xx.servicecar.model.UserInfoBean;
import com.xx.servicecar.presenter.LoginPresenterImp;
import com.xx.servicecar.util.BaseUtil;
import com.xx.servicecar.util.MyRxBus;
import com.xx.servicecar.util.ToastUtils;
import com.xx.servicecar.view.LoginView;
import com.xx.servicecar.widget.LoadDialog;

/**
 * 登录
 */

public class LoginActivity extends BaseActivity implements LoginView{
    @BindView(R.id.et_login_phone)
    EditText etLoginPhone;
    @BindView(R.id.et_login_password)
    EditText etLoginPassword;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    /**
     * Set from the "isMain" extra; when true, the back icon reopens MainActivity before closing.
     */
    private boolean isMain=false;
    /**
     * Starts at 0, so the first back press is always more than 2000 ms after it and shows the
     * hint.
     */
    private long exitTime=0;
    @Override
    public void setUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        setGoneTitle();
        UserInfoBean userInfoBean = DBManager.getInstance(this).loadUserData();
        if (userInfoBean != null && !BaseUtil.isEmpty(userInfoBean.account)) {
            etLoginPhone.setText(userInfoBean.account);
        }
        btnCommit.setText(R.string.login);
        isMain=getIntent().getBooleanExtra("isMain",false);
    }

    @OnClick({R.id.iv_back,R.id.btn_commit,R.id.tv_register,R.id.tv_forget_password})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                if (isMain){
                    startActivity(new Intent(this,MainActivity.class));
                }
                finish();
                break;
            case R.id.btn_commit:

                String account = etLoginPhone.getText().toString();
                String password = etLoginPassword.getText().toString();
                // Fields are checked in order, so only the first empty one is reported.
                if (BaseUtil.isEmpty(account)) {
                    ToastUtils.showToast(this, "请输入账号");
                    return;
                }
                if (BaseUtil.isEmpty(password)) {
                    ToastUtils.showToast(this, "请输入密码");
                    return;
                }

                LoadDialog.show(this,"正在登录...");

                new LoginPresenterImp(this).login(account,password);

                break;
            case R.id.tv_register:
                Intent intent=new Intent(this,RegisterActivity.class);
                // Uses request code 1, but onActivityResult below treats any RESULT_OK as the end
                // of login, whatever the request code.
                startActivityForResult(intent,1);
                break;
            case R.id.tv_forget_password:
                startActivity(ForgetPSActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A finished registration therefore closes this screen too and passes RESULT_OK to whoever
        // opened it.
        if(resultCode==RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void loginSuccess(UserInfoBean data) {
        LoadDialog.dismiss(this);
        // A reply without a token counts as a failed login, even though it came through the
        // success callback.
        if (!BaseUtil.isEmpty(data.token)) {
            // The account is taken from the input field, so the next visit prefills what was
            // typed.
            data.account=etLoginPhone.getText().toString();
            DBManager.getInstance(this).saveUserData(data);
            ToastUtils.showToast(this, "登录成功");
            startActivity(new Intent(this, MainActivity.class));
            //通知我的页面改变显示
            MyRxBus.get().post(new MsgEvent<>("MyFragment", 2, ""));
            setResult(RESULT_OK);
            finish();
        } else {
            ToastUtils.showToast(this, "登录失败，请重新登录");
        }
    }

    @Override
    public void loginFailed(String errorMessage) {
        LoadDialog.dismiss(this);
        ToastUtils.showToast(this,errorMessage);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                // Example: presses at 10000 ms and 11500 ms are 1500 ms apart, so the second one
                // exits. A press at 12500 ms instead is 2500 ms later, so it only shows the hint
                // again and restarts the window.
                if ((System.currentTimeMillis() - exitTime) > 2000) {
                    ToastUtils.showToast(this, "再按一次退出程序");
                    exitTime = System.currentTimeMillis();
                } else {
                    SCApplication.getInstance().finishAllActivity();
                    this.finish();
                }
                // Returning true on ACTION_DOWN stops the default back handling from also
                // finishing the screen.
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
