/*
 * Takes all of its WeChat callback handling from Umeng's WXCallbackActivity.
 */
package com.xx.servicecar.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity{

}
