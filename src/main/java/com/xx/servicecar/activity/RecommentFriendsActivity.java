/*
 * Fetches the logged-in user's invite link when the screen opens, shows it, and lets the user
 * share it as a web card to WEIXIN or WEIXIN_CIRCLE. setUI reads the stored account and starts
 * RegisterPresenterImp.getInvite; the reply comes back to getInviteSuccess or getInviteFailed,
 * which both close the loading dialog. inviteUrl is the state shared between that reply and the
 * share button, and onClick builds the card from whatever it holds at tap time. The remaining
 * RegisterView callbacks stay empty because this screen only issues the invite request.
 */
package com.xx.servicecar.activity;

import android.os.Bundle;
import android.view.View;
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
import com.xx.servicecar.model.UserInfoBean;
import com.xx.servicecar.presenter.RegisterPresenterImp;
import com.xx.servicecar.util.ToastUtils;
import com.xx.servicecar.view.RegisterView;
import com.xx.servicecar.widget.LoadDialog;

/**
 * 推荐好友：从服务器取邀请链接并分享到微信
 */
public class RecommentFriendsActivity extends BaseActivity implements RegisterView {
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    /**
     * Written only by getInviteSuccess; the shared card links to this value.
     */
    private String inviteUrl;

    @Override
    public void setUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_recomment_friends);
        // Binding must follow setContentView, because the binding searches the window's decor
        // view.
        ButterKnife.bind(this);
        setTitle(R.string.recomment_title);
        // MyFragment opens this screen only for a logged-in user.
        UserInfoBean userInfoBean = DBManager.getInstance(this).loadUserData();
        // Stays up until getInviteSuccess or getInviteFailed dismisses it.
        LoadDialog.show(this, "加载中...");
        new RegisterPresenterImp(this).getInvite(this, userInfoBean.account);
    }

    @OnClick(R.id.btn_share)
    public void onClick(View view) {
        // Both offered targets are WEIXIN ones, so the panel opens only when that app is
        // installed; otherwise a toast asks the user to install it.
        if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
            UMWeb web = new UMWeb(inviteUrl);
            web.setTitle("示例车行");//标题
            web.setDescription("邀请您一起买卖卡车");//描述
            UMImage umImage = new UMImage(this, R.mipmap.logo);//资源文件
            web.setThumb(umImage);  //缩略图
            // setDisplayList limits the panel to WEIXIN and WEIXIN_CIRCLE, and the outcome is
            // reported through shareListener.
            new ShareAction(this).withMedia(web)
                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).open();
        } else {
            ToastUtils.showToast(this, "请先安装微信应用");
        }
    }

    /**
     * Reports the share outcome as a toast for result, error and cancel; onStart shows nothing.
     */
    UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showToast(RecommentFriendsActivity.this, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showToast(RecommentFriendsActivity.this, "分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showToast(RecommentFriendsActivity.this, "取消分享");
        }
    };

    @Override
    public void getInviteSuccess(String s) {
        LoadDialog.dismiss(this);
        inviteUrl = s;
        // The link is shown as text as well as kept for sharing.
        tvInvite.setText(s);
    }

    @Override
    public void getInviteFailed(String s) {
        LoadDialog.dismiss(this);
        ToastUtils.showToast(this, s);
    }

    @Override
    public void saveSuccess(Void b) {
    }

    @Override
    public void registerSuccess(UserInfoBean UserBean) {
    }

    @Override
    public void registerFailed(String s) {
    }
}
