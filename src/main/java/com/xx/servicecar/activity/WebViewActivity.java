/*
 * Shows a web page inside this activity and picks the page from the launching intent's integer
 * "type" extra. Types 1, 2 and 4 ask a WebPresenterImp for a link, which arrives later through
 * getWebSuccess. Type 3 builds its URL from the web_url string resource and the stored user's
 * token. Any other type loads the link of a BannerBean extra. intiWebView must run before any of
 * these loads because it creates the WebView and adds it to the bound FrameLayout. Its
 * WebViewClient shows a loading dialog while pages load, and sends the user to LoginActivity
 * whenever a page URL starts with "app:".
 */
package com.xx.servicecar.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xx.servicecar.R;
import com.xx.servicecar.db.DBManager;
import com.xx.servicecar.model.BannerBean;
import com.xx.servicecar.model.LinkBean;
import com.xx.servicecar.model.UserInfoBean;
import com.xx.servicecar.presenter.WebPresenterImp;
import com.xx.servicecar.util.BaseUtil;
import com.xx.servicecar.util.ToastUtils;
import com.xx.servicecar.view.WebPresenterView;
import com.xx.servicecar.widget.LoadDialog;

public class WebViewActivity extends BaseActivity implements WebPresenterView {

    /**
     * Bound container only; the WebView itself is built in code and added to it.
     */
    @BindView(R.id.webView)
    FrameLayout webViews;
    /**
     * Null until intiWebView runs, so every loadUrl call depends on that call coming first.
     */
    WebView webView;


    @Override
    public void setUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        // Must come before the type switch, which loads URLs into webView straight away for types
        // 3 and up.
        intiWebView();
        // A missing extra gives 0, which falls through to the banner branch.
        int type = getIntent().getIntExtra("type", 0);
        if (type == 1) {//车管查询
            setTitle("车管查询");
            new WebPresenterImp(this).getCarManageQuery(this);
        } else if (type == 2) {//运管查询
            setTitle("运管查询");
            new WebPresenterImp(this).getpipeManageQuery(this);
        } else if (type == 3) {//车证报价
            setTitle("车证报价");
            UserInfoBean userInfoBean = DBManager.getInstance(this).loadUserData();
            // With no stored user or an empty token nothing is loaded, and the page stays blank
            // under the type-3 title.
            if (userInfoBean != null && !BaseUtil.isEmpty(userInfoBean.token)) {
                webView.loadUrl(getString(R.string.web_url) + "/wxqy/index/#/carservice/cCarLicenseQuote#?token=" + userInfoBean.token);
            }
        } else if (type == 4) {
            setTitle("加气优惠");
            new WebPresenterImp(this).getaeratedQuery(this);
        } else {
            // If the BannerBean extra is missing, the title is left unchanged and no page is
            // loaded.
            BannerBean bannerBean = (BannerBean) getIntent().getSerializableExtra("BannerBean");
            if (bannerBean != null) {
                setTitle(bannerBean.name);
                webView.loadUrl(bannerBean.link);
            }
        }

    }

    @Override
    public void getWebSuccess(LinkBean linkBean) {
        // Only links starting with "http" are loaded, and this also covers "https"; any other
        // value loads an empty URL instead.
        if (linkBean.link.startsWith("http")) {
            webView.loadUrl(linkBean.link);
        } else {
            webView.loadUrl("");
        }
    }

    @Override
    public void getWebFailer(String message) {

    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    private void intiWebView() {
        // Built with the application context rather than the activity, then attached to the bound
        // container.
        webView = new WebView(getApplicationContext());
        webViews.addView(webView);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // An "app:" URL means the user has to log in again, so this screen is replaced by
                // LoginActivity.
                if (url.startsWith("app:")) {
                    ToastUtils.showToast(WebViewActivity.this, "请重新登录");
                    Intent intent = new Intent(WebViewActivity.this, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                } else if (!webView.canGoBack()) {
                    LoadDialog.show(WebViewActivity.this, "加载中...");
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LoadDialog.dismiss(WebViewActivity.this);
                // The same login redirect is checked again when a page finishes, as well as when
                // it starts.
                if (url.startsWith("app:")) {
                    ToastUtils.showToast(WebViewActivity.this, "请重新登录");
                    Intent intent = new Intent(WebViewActivity.this, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                } else {
                    // Automatic image loading is switched on once a page has finished, if it was
                    // off.
                    if (!webView.getSettings().getLoadsImagesAutomatically()) {
                        webView.getSettings().setLoadsImagesAutomatically(true);
                    }
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // An HTTP error response also closes the loading dialog.
                LoadDialog.dismiss(WebViewActivity.this);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                return super.onJsAlert(view, url, message, result);

            }
        });
        WebSettings webSettings = webView.getSettings();
        // setMixedContentMode exists only from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    }
}
