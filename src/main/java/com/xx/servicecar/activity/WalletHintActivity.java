/*
 * Displays a fixed help layout and has no other logic: setUI inflates activity_wallet_help and
 * sets its title.
 */
package com.xx.servicecar.activity;

import android.os.Bundle;

import com.xx.servicecar.R;

/**
 * 提现说明
 */

public class WalletHintActivity extends BaseActivity {


    @Override
    public void setUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wallet_help);
        setTitle(R.string.title_my_wallet_help);
    }
}
