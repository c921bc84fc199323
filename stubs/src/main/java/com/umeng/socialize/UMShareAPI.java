// Stand-in for the Umeng social share SDK, which no registry here serves.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** WeChat counts as installed only when its package is; there is no sign-in service here. */
public class UMShareAPI {
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    public static UMShareAPI get(Context context) {
        return new UMShareAPI();
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Reports onStart, then onError: either WeChat is missing or no sign-in service exists here. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        String reason = isInstall(activity, platform) ? "sign-in service not available here" : platform + " is not installed";
        listener.onError(platform, 0, new Throwable(reason));
    }
}
