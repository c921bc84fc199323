/*
 * Finishes sign-up: it takes the password and optional invite code, registers the account with the
 * profile fields that arrived in the intent extras, and, when the keeper flag is true, uploads
 * vehicle details in a second request. onClick starts RegisterPresenterImp.register;
 * registerSuccess stores the user locally, posts a MsgEvent on MyRxBus, then either calls
 * saveCarInfo or ends. saveSuccess and getInviteFailed also end the step, so a single loading
 * dialog stays up across both requests until registered or registerFailed closes it. Each path
 * that ends with an account created goes through registered, which returns RESULT_OK.
 */
package com.xx.servicecar.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xx.servicecar.R;
import com.xx.servicecar.db.DBManager;
import com.xx.servicecar.model.MsgEvent;
import com.xx.servicecar.model.UserInfoBean;
import com.xx.servicecar.presenter.RegisterPresenterImp;
import com.xx.servicecar.util.FileUtils;
import com.xx.servicecar.util.MyRxBus;
import com.xx.servicecar.util.ToastUtils;
import com.xx.servicecar.view.RegisterView;
import com.xx.servicecar.widget.LoadDialog;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * 注册第二步：设置密码并提交注册；保有车辆时再保存车辆信息
 */
public class RegisterTwoActivity extends BaseActivity implements RegisterView {
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_invite_code)
    EditText etInviteCode;
    /**
     * Everything RegisterUserInfoActivity collected, under the keys it put them.
     */
    private Bundle bundle;

    @Override
    public void setUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_register_two);
        ButterKnife.bind(this);
        setTitle(R.string.register_title);
        // Apart from password and invite code, every value sent on submit comes from these extras.
        bundle = getIntent().getExtras();
    }

    @OnClick(R.id.btn_commit)
    public void onClick(View view) {
        String password = etPassword.getText().toString().trim();
        // Length is counted after trimming: " 12345 " becomes "12345", five characters, and is
        // rejected.
        if (password.length() < 6) {
            ToastUtils.showToast(this, "密码至少6位数");
            return;
        }
        LoadDialog.show(this, "注册中...");
        // An empty head path gives a null file, so the form-only register call is used.
        File headFile = FileUtils.filesPathToFiles1(bundle.getString("headFilePath"), this);
        // Keys absent from the extras yield the Bundle defaults: null strings, 0 for the longs and
        // false for the booleans.
        new RegisterPresenterImp(this).register(this, bundle.getString("sysUser.loginName"), password,
                etInviteCode.getText().toString().trim(), bundle.getString("sysUser.name"),
                bundle.getString("sysUser.telephone"), bundle.getString("age"), bundle.getLong("province"),
                bundle.getLong("city"), bundle.getLong("org.id"), bundle.getBoolean("driver"),
                bundle.getBoolean("keeper"), headFile);
    }

    @Override
    public void registerSuccess(UserInfoBean userBean) {
        // Stored first, as after login: HeadData takes the token for saveCarInfo from here.
        userBean.account = bundle.getString("sysUser.loginName");
        DBManager.getInstance(this).saveUserData(userBean);
        // Notifies bus subscribers addressed as MyFragment, right after the user is stored.
        MyRxBus.get().post(new MsgEvent<>("MyFragment", 2, ""));
        // A false or absent keeper flag ends the step right after registration.
        if (bundle.getBoolean("keeper")) {
            String[] carPathes = bundle.getStringArray("carPathes");
            // With no car paths in the extras, saveCarInfo receives null instead of a file list.
            List<File> files = carPathes == null ? null : FileUtils.filesPathToFiles(Arrays.asList(carPathes), this);
            new RegisterPresenterImp(this).saveCarInfo(this, userBean.sysUser.id, bundle.getString("licenceNo"),
                    bundle.getString("licenceDate"), bundle.getString("insuranceDate"),
                    bundle.getString("BusssInsurancedate"), files);
        } else {
            registered("注册成功");
        }
    }

    @Override
    public void registerFailed(String s) {
        // Only the dialog closes; the screen stays open so the user can try again.
        LoadDialog.dismiss(this);
        ToastUtils.showToast(this, s);
    }

    @Override
    public void saveSuccess(Void b) {
        // The car details were saved, so registration is complete.
        registered("注册成功");
    }

    /**
     * saveCarInfo reports its failure here. The account already exists, so the step still ends.
     */
    @Override
    public void getInviteFailed(String s) {
        registered("注册成功，车辆信息保存失败：" + s);
    }

    @Override
    public void getInviteSuccess(String s) {
    }

    private void registered(String msg) {
        // Closes the dialog opened in onClick, which stayed up through the car upload.
        LoadDialog.dismiss(this);
        ToastUtils.showToast(this, msg);
        // RegisterUserInfoActivity and RegisterActivity pass this OK on to LoginActivity.
        setResult(RESULT_OK);
        finish();
    }
}
