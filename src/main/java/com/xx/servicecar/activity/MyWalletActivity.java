/*
 * Shows the signed-in user's wallet balance, fetched through MyWalletPresenter with the user id
 * read from the local database, and links to a hint page, withdrawal, and withdrawal details. The
 * presenter answers through getMyWalletSuccess or getMyWalletFailer. An OK result from the
 * withdrawal screen triggers another balance fetch.
 */
package com.xx.servicecar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xx.servicecar.R;
import com.xx.servicecar.db.DBManager;
import com.xx.servicecar.model.UserInfoBean;
import com.xx.servicecar.presenter.MyWalletPresenter;
import com.xx.servicecar.util.ToastUtils;
import com.xx.servicecar.view.MyWalletView;

public class MyWalletActivity extends BaseActivity implements MyWalletView {

    @BindView(R.id.tv_balance)
    TextView tvBalance;
    /**
     * Holds the last balance received and stays zero until the first success. It is passed to the
     * withdrawal screen as the "balance" extra.
     */
    private double balance = 0.00;

    @Override
    public void setUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_wallet);
        ButterKnife.bind(this);
        setTitle(R.string.title_my_wallet);

        UserInfoBean userInfoBean = DBManager.getInstance(this).loadUserData();
        // With no stored user or no sysUser, no fetch is made and balance keeps its default.
        if (userInfoBean != null && userInfoBean.sysUser != null) {
            new MyWalletPresenter(this).getMyWalletBalance(this, userInfoBean.sysUser.id);
        }
    }

    @OnClick({ R.id.iv_hint, R.id.rl_withdraw_details, R.id.rl_withdraw })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_hint:
                startActivity(new Intent(this, WalletHintActivity.class));
                break;
            case R.id.rl_withdraw:
                // Request code 101 links this launch to the balance reload in onActivityResult.
                startActivityForResult(new Intent(this, WithDrawActivity.class).putExtra("balance", balance), 101);
                break;
            case R.id.rl_withdraw_details:
                startActivity(new Intent(this, WithDrawdetailsActivity.class));
                break;
        }
    }

    @Override
    public void getMyWalletSuccess(Double balances) {
        balance = balances;
        tvBalance.setText(balances + "");
    }

    @Override
    public void getMyWalletFailer(String msg) {
        ToastUtils.showToast(this, msg);
        // Only a failure whose message equals this exact text closes the screen; any other failure
        // just shows the toast.
        if (msg.equals("您的账号在在异地登录，请重新登录")) {
            finish();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 101 starts a new balance fetch, with the same user checks
        // as setUI.
        if (resultCode == RESULT_OK) {
            if (requestCode == 101) {
                UserInfoBean userInfoBean = DBManager.getInstance(this).loadUserData();
                if (userInfoBean != null && userInfoBean.sysUser != null) {
                    new MyWalletPresenter(this).getMyWalletBalance(this, userInfoBean.sysUser.id);
                }
            }
        }
    }
}
