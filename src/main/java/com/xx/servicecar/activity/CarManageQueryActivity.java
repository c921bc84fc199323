package com.xx.servicecar.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xx.servicecar.R;
import com.xx.servicecar.model.LinkBean;
import com.xx.servicecar.presenter.WebPresenterImp;
import com.xx.servicecar.view.WebPresenterView;

/**
 * Shows the web view layout with the title hidden and opens the car manage query link the server
 * gives. A failure does nothing.
 */
public class CarManageQueryActivity extends BaseActivity implements WebPresenterView {
    @BindView(R.id.webView)
    FrameLayout webView;
    @BindView(R.id.iv)
    ImageView iv;

    @Override
    public void setUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_webview);
        // Binding must follow setContentView, which inflates the layout into base_layout.
        ButterKnife.bind(this);
        // Must follow setContentView, which assigns the toolbar.
        setGoneTitle();
        new WebPresenterImp(this).getCarManageQuery(this);
    }

    @Override
    public void getWebSuccess(LinkBean bean) {
        WebView view = new WebView(getApplicationContext());
        webView.addView(view);
        view.loadUrl(bean.link);
    }

    @Override
    public void getWebFailer(String e) {

    }
}
