// Stand-in for the Umeng social share SDK's WeChat callback screen, which no registry here serves.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

/** No share or sign-in service runs here, so a WeChat callback has nothing to hand on. */
public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
