/*
 * Shows one truck that is for sale. setUI reads the sell id from the intent and asks the presenter
 * for its detail; when the detail arrives, getMainCarDetailSuccess stores it and builds a WebView
 * that loads the detail page with the stored login token. onPause destroys that WebView, and
 * onResume builds it again once a detail is held, so the page exists only while the screen is in
 * front. The share icon, collect icon and deal button go through onClick to the share sheet or the
 * presenter, whose callbacks switch the collect icon or open a call prompt. Back and home first
 * step back through the page's own history before closing.
 */
package com.xx.servicecar.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.xx.servicecar.R;
import com.xx.servicecar.db.DBManager;
import com.xx.servicecar.model.MainCarBean;
import com.xx.servicecar.model.UserInfoBean;
import com.xx.servicecar.presenter.MainCarDetailPresenterImp;
import com.xx.servicecar.util.BaseUtil;
import com.xx.servicecar.util.ToastUtils;
import com.xx.servicecar.view.MainCarDetailView;
import com.xx.servicecar.widget.LoadDialog;
import com.xx.servicecar.widget.NormalPopupwindow;

public class DetailCarActivity extends BaseActivity implements MainCarDetailView {
    /**
     * Created by intiWebView and destroyed and set to null in onPause; between those it is null,
     * and each rebuild replaces it.
     */
    WebView webView;
    /**
     * The bound layout view is only the container; the WebView itself is created in code and added
     * to it.
     */
    @BindView(R.id.webView)
    FrameLayout webViews;
    @BindView(R.id.btn_deal)
    TextView btnDeal;
    /**
     * Taken from the intent; 0 means the extra was missing, and setUI then toasts and closes.
     */
    private long truckSellId = 0;//车辆id
    /**
     * Starts as the intent extra and is replaced by the detail's truckBase id; if it is still 0,
     * the deal click is refused.
     */
    private long truckBaseId;
    /**
     * 0 means not collected and any other value means collected; it comes from the detail and
     * getCollectSuccess flips it.
     */
    private int isCollect = 0;
    /**
     * Refreshed from the database on each deal or collect click; the share link includes whatever
     * value it holds.
     */
    private String token;
    private UserInfoBean userInfoBean;
    /**
     * Non-null only after a detail with sell != 0 has arrived; onResume uses this to decide
     * whether the page can be built.
     */
    private MainCarBean mainCarBean;
    private String businessUserPhone;
    /**
     * Built on the first callPhone and reused on later calls.
     */
    private NormalPopupwindow normalPopupwindow;
    @BindView(R.id.rl)
    RelativeLayout rl;

    @Override
    public void setUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        setTitle(R.string.title_detail_car);
        setVisibelRightIv(R.mipmap.icon_nav_share);
        setVisibelRightIv1();
        truckSellId = getIntent().getLongExtra("truckSellId", 0);
        truckBaseId = getIntent().getLongExtra("truckBaseId", 0);
        if (truckSellId == 0) {
            ToastUtils.showToast(DetailCarActivity.this, "参数错误");
            finish();
        }
        userInfoBean = DBManager.getInstance(this).loadUserData();
        // The token is taken only when the stored user also has an account, so a stored token
        // without an account is not used.
        if (userInfoBean != null && !BaseUtil.isEmpty(userInfoBean.account)) {
            token = userInfoBean.token;
        }
        // The page is not built here; the presenter answers through getMainCarDetailSuccess or
        // getFailur.
        new MainCarDetailPresenterImp(this).getMainCarDetail(this, truckSellId);
    }

    /**
     * Puts a new WebView into webViews and loads the detail page, appending truckSellId,
     * truckBaseId and the current token as query parameters; both getMainCarDetailSuccess and
     * onResume call it.
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    private void intiWebView() {
        // A page built before (by an answer that came while paused) is replaced, not stacked.
        if (webView != null) {
            webViews.removeView(webView);
            webView.destroy();
        }
        // Built on the application context, so the WebView holds no reference to this activity.
        webView = new WebView(getApplicationContext());
        webViews.addView(webView);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // an "app:" URL from the page logs the user out
                if (url.startsWith("app:")) {
                    clearUserInfo();
                } else {
                    // The loading dialog appears only for the top page; pages opened inside the
                    // web history load without it.
                    if (webView != null && !webView.canGoBack()) {
                        LoadDialog.show(DetailCarActivity.this, "加载中");
                    }
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Dismissed on every finish, including app: URLs, so a dialog shown by
                // onPageStarted does not stay open.
                LoadDialog.dismiss(DetailCarActivity.this);
                if (!url.startsWith("app:")) {
                    if (webView != null) {
                        // canGoBack is true only after the user has navigated inside the page, so
                        // the header switches to that sub-page's title and the share, collect and
                        // deal controls are hidden; at the top page they come back.
                        if (webView.canGoBack()) {
                            setTitle("融资租赁");
                            setGoneRightIv();
                            setGoneRightIv1();
                            btnDeal.setVisibility(View.GONE);
                        } else {
                            setTitle(R.string.title_detail_car);
                            setVisibelRightIv(R.mipmap.icon_nav_share);
                            setVisibelRightIv1();
                            btnDeal.setVisibility(View.VISIBLE);
                            // Turns automatic image loading back on if it is off when the top page
                            // finishes.
                            if (!webView.getSettings().getLoadsImagesAutomatically()) {
                                webView.getSettings().setLoadsImagesAutomatically(true);
                            }
                        }
                    }
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // An HTTP error on any resource also closes the loading dialog, so a failed load
                // does not leave it showing.
                LoadDialog.dismiss(DetailCarActivity.this);
            }
        });


        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });

        WebSettings webSettings = webView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and later, lets the page mix HTTP content into HTTPS; older versions do
            // not have this setting.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webView.getSettings().getUserAgentString();
        // Unlike the token field, this local copy is used whenever the stored token is non-empty,
        // whether or not an account is set.
        String token = "";
        UserInfoBean userInfoBean = DBManager.getInstance(this).loadUserData();
        if (userInfoBean != null && !BaseUtil.isEmpty(userInfoBean.token)) {
            token = userInfoBean.token;
        }
        // With truckSellId 12, truckBaseId 3 and no stored token, the query ends in
        // "?truckSellId=12&truckBaseId=3&token=".
        webView.loadUrl(getString(R.string.web_url) + "/wxqy/index#/cPage/cCarListDetail?truckSellId=" + truckSellId + "&truckBaseId=" + truckBaseId + "&token=" + token);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On a first start the detail's answer builds the page; a resume after a pause builds it again.
        if (mainCarBean != null) {
            intiWebView();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            webViews.removeAllViews();
            webView.clearHistory();
            webView.clearCache(true);
            // Loading about:blank before destroy stops whatever the page was still doing.
            webView.loadUrl("about:blank");
            webView.destroy();
            webView = null;
        }
    }

    /**
     * Blanks the token and profile fields of the stored user, saves the result, and then opens the
     * login screen in a new task; this activity itself is not finished.
     */
    private void clearUserInfo() {
        if (userInfoBean != null) {
            userInfoBean.token = "";
            if (userInfoBean.sysUser != null) {
                userInfoBean.sysUser.headImgUrl = "";
                userInfoBean.sysUser.telephone = "";
                userInfoBean.sysUser.name = "";
                userInfoBean.sysUser = null;
            }
            userInfoBean.driver = false;
            userInfoBean.keeper = false;
            userInfoBean.age = "";
            userInfoBean.city = 0;

            if (userInfoBean.org != null) {
                userInfoBean.org.relativeName = "";
                userInfoBean.org.name = "";
            }
            // Because the blanked user is saved, the next loadUserData finds no token, and
            // onClick's checks send the user to login.
            DBManager.getInstance(this).saveUserData(userInfoBean);
        }
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @OnClick({R.id.iv_title_Right, R.id.iv_title_Right1, R.id.btn_deal})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_deal:
                // The user is read again on every tap, so a login made elsewhere takes effect
                // without restarting this screen.
                userInfoBean = DBManager.getInstance(this).loadUserData();
                if (userInfoBean != null && !BaseUtil.isEmpty(userInfoBean.account)) {
                    token = userInfoBean.token;
                }
                // With no token, the login screen opens and no request is sent.
                if (BaseUtil.isEmpty(token)) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    return;
                }
                // truckBaseId 0 means no base id came from the intent or the detail, so the
                // request is refused with a toast.
                if (truckBaseId == 0) {
                    ToastUtils.showToast(this, "不可申请购车");
                } else {
                    new MainCarDetailPresenterImp(this).buyCar(this, truckBaseId, truckSellId);
                }
                break;
            case R.id.iv_title_Right:
                boolean isInstallWXpay = UMShareAPI.get(DetailCarActivity.this).isInstall(DetailCarActivity.this, SHARE_MEDIA.WEIXIN);
                if (isInstallWXpay) {
                    // The shared link is the page URL plus share=1, and it carries the current
                    // token field.
                    UMWeb web = new UMWeb(getString(R.string.web_url) + "/wxqy/index#/cPage/cCarListDetail?truckSellId=" + truckSellId + "&truckBaseId=" + truckBaseId + "&token=" + token + "&share=1");
                    web.setTitle("示例车行");//标题
                    String des = "";
                    if (mainCarBean != null && mainCarBean.truckBase != null) {
                        String brand = "";
                        String seris = "";
                        String modle = "";
                        if (mainCarBean.truckBase.vehicleBrand != null) {
                            brand = mainCarBean.truckBase.vehicleBrand.name;
                        }
                        if (mainCarBean.truckBase.vehicleSeries != null) {
                            seris = mainCarBean.truckBase.vehicleSeries.name;
                        }
                        if (mainCarBean.truckBase.vehicleModel != null) {
                            modle = mainCarBean.truckBase.vehicleModel.name;
                        }
                        String year = "";
                        String mik = "";
                        if (mainCarBean.truckBase.licenceDate != null) {
                            // Keeps only the text before the first "-" and appends 年.
                            year = mainCarBean.truckBase.licenceDate.split("-")[0] + "年";
                        }
                        // Mileage is shown only when it is positive; for example, 12 becomes
                        // "12万公里".
                        if (mainCarBean.truckBase.drivingKm > 0) {
                            mik = mainCarBean.truckBase.drivingKm + "万公里";
                        }
                        String price = "";
                        if (mainCarBean.truckBase.expectedPrice != null) {
                            price = mainCarBean.truckBase.expectedPrice + "万元";
                        }
                        // The description has three lines: brand, series and model; then year and
                        // mileage; then price. Any missing part is an empty string.
                        des = brand + seris + modle + "\n" + year + mik + "\n" + price;
                    }
                    web.setDescription("惊爆!" + des);//描述
                    UMImage umImage = new UMImage(this, R.mipmap.logo);//资源文件
                    web.setThumb(umImage);  //缩略图
                    // The share sheet offers WeChat chat and moments, and shareListener reports
                    // the outcome.
                    new ShareAction(DetailCarActivity.this).withMedia(web)
                            .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).open();
                } else {
                    ToastUtils.showToast(this, "请先安装微信应用");
                }
                break;
            case R.id.iv_title_Right1:
                userInfoBean = DBManager.getInstance(this).loadUserData();
                if (userInfoBean != null && !BaseUtil.isEmpty(userInfoBean.account)) {
                    token = userInfoBean.token;
                }
                if (BaseUtil.isEmpty(token)) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    return;
                }
                // The presenter's answer arrives in getCollectSuccess, which flips the icon
                // locally.
                new MainCarDetailPresenterImp(this).setCollet(this, truckSellId);
                break;
        }
    }

    /**
     * Shows a toast for success, error or cancel; the start of a share does nothing.
     */
    UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showToast(DetailCarActivity.this, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showToast(DetailCarActivity.this, "分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showToast(DetailCarActivity.this, "取消分享");
        }
    };

    @Override
    public void getMainCarDetailSuccess(MainCarBean data) {
        if (data.sell == 0) {
            ToastUtils.showToast(DetailCarActivity.this, "该商品已下架");
            finish();
        } else {
            mainCarBean = data;
            isCollect = data.collection;
            businessUserPhone = data.businessUserPhone;
            btnDeal.setVisibility(View.VISIBLE);
            // Replaces the truckBaseId from the intent with the server's value.
            truckBaseId = data.truckBase.id;

            if (isCollect == 0) {
                iv_title_Right1.setImageResource(R.mipmap.icon_nav_collect);
            } else {
                iv_title_Right1.setImageResource(R.mipmap.icon_nav_collect_selected);
            }
            // Runs after mainCarBean is set, so a later onResume can rebuild the page on its own.
            intiWebView();
        }

    }

    @Override
    public void getFailur(String message) {
        ToastUtils.showToast(this, message);
    }

    @Override
    public void getCollectSuccess(String data) {
        if (isCollect == 0) { //之前没有收藏
            isCollect = 1;
            iv_title_Right1.setImageResource(R.mipmap.icon_nav_collect_selected);
            ToastUtils.showToast(this, "收藏成功");

        } else { //之前收藏
            // Only removing a collection sets RESULT_OK for the caller.
            setResult(RESULT_OK);
            isCollect = 0;
            iv_title_Right1.setImageResource(R.mipmap.icon_nav_collect);
            ToastUtils.showToast(this, "取消成功");
        }
    }

    @Override
    public void buyCarSuccess(MainCarBean data) {
        callPhone(businessUserPhone);
    }

    /**
     * The popup view and its number text are set up only on the first call, so later calls show
     * the first number. The OK listener is replaced on every call, so it dials the argument that
     * was last passed in.
     */
    public void callPhone(final String businessUserPhone) {
        if (normalPopupwindow == null) {
            View v = LayoutInflater.from(DetailCarActivity.this).inflate(
                    R.layout.normal_pop, null);
            TextView textView = (TextView) v.findViewById(R.id.dial);
            TextView tv_prompt = (TextView) v.findViewById(R.id.tv_prompt);
            tv_prompt.setText("电话");
            tv_prompt.setVisibility(View.VISIBLE);
            textView.setText(businessUserPhone);
            normalPopupwindow = new NormalPopupwindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            normalPopupwindow.setCancelListener(new NormalPopupwindow.CancleListener() {

                @Override
                public void CancleListener() {
                    normalPopupwindow.dismiss();
                }
            });
        }
        normalPopupwindow.setOkListener(new NormalPopupwindow.OkListener() {
            @Override
            public void okListener() {
                // This action places the call directly rather than opening the dialer, which
                // Android allows only with the CALL_PHONE permission.
                Intent phoneIntent = new Intent("android.intent.action.CALL",
                        Uri.parse("tel:" + businessUserPhone));
                //启动
                startActivity(phoneIntent);
                normalPopupwindow.dismiss();
            }
        });
        // Shown centred over rl.
        normalPopupwindow.showAtLocation(rl, Gravity.CENTER, 0, 0);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
                webView.goBack();
                setTitle(R.string.title_detail_car);
                btnDeal.setVisibility(View.VISIBLE);
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_BACK)
                finish();
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (webView.canGoBack()) {
                webView.goBack();
                setTitle(R.string.title_detail_car);
                btnDeal.setVisibility(View.VISIBLE);
            } else {
                finish();
                return super.onOptionsItemSelected(item);
            }

        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
