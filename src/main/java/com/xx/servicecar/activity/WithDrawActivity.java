/*
 * Lets the user withdraw part of a balance that arrives in the "balance" extra. A commit click
 * validates the typed amount against that balance. If WeChat is installed, it then asks UMShareAPI
 * for WeChat platform info. authListener.onComplete takes the openid from the result and calls
 * apply, which shows a dialog and sends the openId and withdrawmoney through WithDrawPest. Success
 * closes the screen with RESULT_OK, and failure shows the server message. withdrawmoney is state
 * shared between onClick and apply, so apply always sends the amount checked at the latest commit
 * click.
 */
package com.xx.servicecar.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xx.servicecar.R;
import com.xx.servicecar.model.PromInfo;
import com.xx.servicecar.presenter.WithDrawPest;
import com.xx.servicecar.util.BaseUtil;
import com.xx.servicecar.util.ToastUtils;
import com.xx.servicecar.view.WithDrawView;
import com.xx.servicecar.widget.CountEditView;
import com.xx.servicecar.widget.LoadDialog;
import com.xx.servicecar.widget.NormalPopupwindow;

import java.util.Map;

public class WithDrawActivity extends BaseActivity implements WithDrawView {


    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.et_money)
    CountEditView etMoney;
    @BindView(R.id.tv_all_balance)
    TextView tvAllBalance;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.ll)
    LinearLayout ll;
    private NormalPopupwindow normalPopupwindow;
    private TextView textView;
    /**
     * Amount validated at the last commit click, read later by apply once WeChat authorization
     * returns.
     */
    private double withdrawmoney = 0;
    private double balance = 0;

    @Override
    public void setUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_withdraw);
        ButterKnife.bind(this);
        setTitle(R.string.title_withdraw);
        // Defaults to 0, in which case any positive amount is rejected as more than the balance.
        balance = getIntent().getDoubleExtra("balance", 0);
        tvBalance.setText(balance + "");
        btnCommit.setText("确认提现");
    }

    @OnClick({R.id.btn_commit, R.id.tv_all_balance})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_all_balance:
                // Fills the field with the whole balance; the commit click parses the field again
                // anyway, so this assignment does not bypass validation.
                withdrawmoney = balance;
                etMoney.setText(balance + "");
                break;
            case R.id.btn_commit:
                // Reset first, so empty or unparsable text ends up as 0 and is rejected below.
                withdrawmoney = 0;
                if (!BaseUtil.isEmpty(etMoney.getText().toString().trim())) {
                    try {
                        withdrawmoney = Double.parseDouble(etMoney.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        // A partial amount such as a lone "." counts as 0 too.
                    }
                }

                // Example with balance 50: "60" gives the insufficient-balance toast, "" or "0"
                // gives the not-positive toast, and "20" goes on to WeChat authorization.
                if (withdrawmoney <= 0) {
                    ToastUtils.showToast(this, "金额不能小于0");
                } else if (withdrawmoney > balance) {
                    ToastUtils.showToast(this, "余额不足");
                } else {
                    // The withdrawal is only sent after WeChat authorization completes, because
                    // the openId it needs comes from that callback.
                    if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                    } else
                        ToastUtils.showToast(this, "请先安装微信应用");
                }
                break;
        }
    }

    /**
     * Shows the progress dialog, which both presenter callbacks dismiss.
     */
    private void apply(String openId) {
        LoadDialog.show(this, "申请中...");
        new WithDrawPest(this).getPromptInformation(this, openId, withdrawmoney);
    }

    @Override
    public void getPromptInformationSussess(PromInfo data) {
        LoadDialog.dismiss(this);
        ToastUtils.showToast(this, "申请成功");
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void gePromptInformationFailer(String message) {
        LoadDialog.dismiss(this);
        ToastUtils.showToast(this, message);
    }

    /**
     * The popup is built on first use and then reused. Later calls only change its text and
     * reattach an OK listener that dismisses it. Its divider and cancel button are hidden, and it
     * is centred over the ll layout.
     */
    public void hintText(String data) {
        if (normalPopupwindow == null) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.normal_pop, null);
            inflate.findViewById(R.id.viewLine).setVisibility(View.GONE);
            inflate.findViewById(R.id.pop_cancel).setVisibility(View.GONE);
            textView = (TextView) inflate.findViewById(R.id.dial);

            normalPopupwindow = new NormalPopupwindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        }
        textView.setText(data);
        normalPopupwindow.setOkListener(new NormalPopupwindow.OkListener() {
            @Override
            public void okListener() {
                normalPopupwindow.dismiss();
            }
        });
        normalPopupwindow.showAtLocation(ll, Gravity.CENTER, 0, 0);
    }

    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Stays empty if the result has no "openid" key, in which case apply still runs with
            // an empty id.
            String openId = "";
            String nickName = "";
            String headImg = "";
            // Picks values out by key, so the map's key order does not matter.
            for (String key : data.keySet()) {
                if (key.equals("openid")) {
                    openId = data.get(key);
                }
                if (key.equals("screen_name")) {
                    nickName = data.get(key);
                }
                if (key.equals("profile_image_url")) {
                    headImg = data.get(key);
                }
            }

            // 用微信 openId 提交提现申请
            apply(openId);

        }

        @Override
        public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
            // Shows the throwable's message; no withdrawal request is made.
            Toast.makeText(WithDrawActivity.this, "失败：" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int action) {
            // A cancelled authorization ends the flow with a toast and sends no withdrawal
            // request.
            Toast.makeText(WithDrawActivity.this, "取消了", Toast.LENGTH_LONG).show();
        }
    };
}
