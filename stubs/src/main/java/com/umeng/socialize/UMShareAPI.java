// Stand-in for the Umeng social share SDK, which no registry here serves.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Collections;
import java.util.UUID;

/**
 * Plays WeChat's part: WeChat counts as installed, and sign-in completes with an openid made once
 * on this device and kept in its preferences.
 */
public class UMShareAPI {
    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static UMShareAPI get(Context context) {
        return new UMShareAPI(context);
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return true;
    }

    /** Reports onStart, then onComplete with the device's openid, the one key the app uses. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        SharedPreferences preferences = context.getSharedPreferences("umeng_stand_in", Context.MODE_PRIVATE);
        String openId = preferences.getString("openid", null);
        if (openId == null) {
            openId = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("openid", openId).apply();
        }
        listener.onComplete(platform, 0, Collections.singletonMap("openid", openId));
    }
}
