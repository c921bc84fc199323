/*
 * Shows a plain about-us screen: setUI inflates its layout, binds views with ButterKnife, then
 * sets the page title.
 */
package com.xx.servicecar.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.xx.servicecar.R;

/**
 * @desc:关于我们
 */

public class AboutUsActivity extends BaseActivity {

	@Override
	public void setUI(Bundle savedInstanceState) {
		setContentView(R.layout.activity_aboutus);
		ButterKnife.bind(this);
		setTitle(R.string.title_about_us);
	}

}
