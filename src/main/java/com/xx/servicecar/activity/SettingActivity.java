/*
 * Shows the settings screen with links to the about and protocol pages and, only when a stored
 * user has a non-empty token, a logout button. Logout opens a confirmation popup that is built
 * once and kept in normalPopupwindow. Confirming blanks the stored user's token and profile
 * fields, saves the record back through DBManager, closes all activities and opens LoginActivity.
 */
package com.xx.servicecar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xx.servicecar.R;
import com.xx.servicecar.app.SCApplication;
import com.xx.servicecar.db.DBManager;
import com.xx.servicecar.model.UserInfoBean;
import com.xx.servicecar.util.BaseUtil;
import com.xx.servicecar.widget.NormalPopupwindow;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    private NormalPopupwindow normalPopupwindow;

    @Override
    public void setUI(Bundle savedInstanceState) {
        //绑定layout文件
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        setTitle(R.string.title_setting);
        //拿到UserInfo
        UserInfoBean data = DBManager.getInstance(SettingActivity.this).loadUserData();
        // A non-empty token counts as logged in; logout clears exactly this token, so the button
        // is hidden the next time this screen opens.
        if (data != null && !BaseUtil.isEmpty(data.token)) {
            btnCommit.setVisibility(View.VISIBLE);
            btnCommit.setText("退出登录");
        } else {
            btnCommit.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.rl_about_us,R.id.rl_xieyi, R.id.rl_cancel,R.id.btn_commit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_about_us:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.rl_xieyi:
                startActivity(new Intent(this, ProtocolActivity.class));
                break;
            case R.id.btn_commit:
                logout();
                break;
            default:
                break;
        }
    }
    public void logout() {
        // The popup and its cancel listener are created only on the first call and then reused.
        if (normalPopupwindow == null) {
            View popView = LayoutInflater.from(this).inflate(R.layout.normal_pop, null);
            TextView content = (TextView) popView.findViewById(R.id.dial);
            content.setText("确定退出吗？");
            //宽度为match_parent,高度为wrap_content
            normalPopupwindow = new NormalPopupwindow(popView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, false);
            normalPopupwindow.setCancelListener(new NormalPopupwindow.CancleListener() {
                @Override
                public void CancleListener() {
                    normalPopupwindow.dismiss();
                }
            });
        }
        // The OK listener is set again on every call, replacing the previous one, and reads the
        // stored user only when the user confirms.
        normalPopupwindow.setOkListener(new NormalPopupwindow.OkListener() {
            @Override
            public void okListener() {
                //把DBManager的UserInfo的token值设置成空
                UserInfoBean data = DBManager.getInstance(SettingActivity.this).loadUserData();
                if (data != null) {
                    // The record is blanked and saved rather than deleted, so later loads still
                    // return a user but with an empty token.
                    data.token = "";
                    if (data.sysUser != null) {
                        data.sysUser.headImgUrl = "";
                        data.sysUser.telephone = "";
                        data.sysUser.name = "";
                        // The nested user's fields are blanked before the reference is dropped,
                        // which also affects any other holder of that same object.
                        data.sysUser = null;
                    }
                    data.driver = false;
                    data.keeper = false;
                    data.age = "";
                    data.city = 0L;
                    if (data.org != null) {
                        data.org.relativeName = "";
                        data.org.name = "";
                    }
                    DBManager.getInstance(SettingActivity.this).saveUserData(data);
                }
                // Tracked activities are finished first, then LoginActivity starts with "isMain"
                // set to true in its bundle.
                SCApplication.getInstance().finishAllActivity();
                Bundle bundle = new Bundle();
                bundle.putBoolean("isMain", true);
                startActivity(LoginActivity.class, bundle);
                normalPopupwindow.dismiss();
            }
        });
        // The popup is centered over the root layout ll.
        normalPopupwindow.showAtLocation(ll, Gravity.CENTER, 0, 0);
    }
}
