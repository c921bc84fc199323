/*
 * Pays an order through the WeChat SDK. setUI asks WXPayPresenter for the payment parameters of
 * the orderId extra, and the presenter answers through getPaySuccess or getPayFailer.
 * getPaySuccess builds a PayReq from those parameters and sends it. WeChat's answer arrives later
 * as a new intent: onNewIntent passes it to the api that getPaySuccess created, and the api calls
 * back onResp. RESULT_OK is set only for ERR_OK; a cancel or a failure shows a toast and leaves
 * the screen open.
 */
package com.xx.servicecar.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xx.servicecar.R;
import com.xx.servicecar.activity.BaseActivity;
import com.xx.servicecar.model.WeiXinPayInfoEntity;
import com.xx.servicecar.presenter.WXPayPresenter;
import com.xx.servicecar.util.ToastUtils;
import com.xx.servicecar.view.WXPayView;
import com.xx.servicecar.widget.LoadDialog;

/**
 * 微信支付：按 orderId 取支付参数并调起微信；只有微信回报支付成功时才以 RESULT_OK 结束。
 * WeChat answers through this class (package wxapi, name WXPayEntryActivity), delivered to
 * onNewIntent and handed to onResp.
 */
public class WXPayEntryActivity extends BaseActivity implements WXPayView, IWXAPIEventHandler {
    /**
     * Created in getPaySuccess from the server's appid. It stays null until then, so an intent
     * that arrives before that call is not handled.
     */
    private IWXAPI api;

    @Override
    public void setUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wx_pay_entry);
        setTitle(R.string.wxpay_title);
        LoadDialog.show(this, "获取支付信息...");
        // orderId falls back to 0 when the extra is missing. The loading dialog shown above is
        // dismissed in both presenter callbacks.
        new WXPayPresenter(this).getWXPayData(this, getIntent().getLongExtra("orderId", 0));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current; without it, getIntent would still return the intent
        // that started the screen.
        setIntent(intent);
        if (api != null) {
            api.handleIntent(intent, this);
        }
    }

    @Override
    public void getPaySuccess(WeiXinPayInfoEntity payInfo) {
        LoadDialog.dismiss(this);
        api = WXAPIFactory.createWXAPI(this, payInfo.appid);
        if (!api.isWXAppInstalled()) {
            // Nothing was paid, so the order stays unpaid for the caller.
            ToastUtils.showToast(this, "请先安装微信应用");
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        api.registerApp(payInfo.appid);
        PayReq req = new PayReq();
        req.appId = payInfo.appid;
        req.partnerId = payInfo.mch_id;
        req.prepayId = payInfo.prepayid;
        req.packageValue = payInfo.packageValue;
        req.nonceStr = payInfo.noncestr;
        req.timeStamp = payInfo.timestamp;
        req.sign = payInfo.sign;
        // sendReq only hands the request to the WeChat app. The outcome comes back later through
        // onNewIntent and onResp.
        api.sendReq(req);
    }

    @Override
    public void getPayFailer(String s) {
        LoadDialog.dismiss(this);
        // The screen stays open and no result is set, so the caller keeps the default
        // RESULT_CANCELED if the user leaves.
        ToastUtils.showToast(this, s);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only ERR_OK finishes the screen. Cancel and other codes just show a toast, and the
        // result stays as before.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            ToastUtils.showToast(this, "支付成功");
            setResult(RESULT_OK);
            finish();
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            ToastUtils.showToast(this, "已取消支付");
        } else {
            ToastUtils.showToast(this, "支付失败");
        }
    }
}
