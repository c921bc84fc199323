/*
 * Wraps an AMap location client for activities that need location updates: subclasses set a
 * listener, call startLocation and may stop it, and onDestroy releases the client. The client is
 * created lazily in initLocation and rebuilt after destroyLocation, and each start reapplies the
 * default options.
 */
package com.xx.servicecar.activity;

import android.os.Bundle;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class BaseLocationActivity extends CheckPermissionsActivity {
    protected AMapLocationClient locationClient;
    protected AMapLocationListener locationListener;

    @Override
    public void setUI(Bundle savedInstanceState) {
        super.setUI(savedInstanceState);
    }

    /**
     * Can be called before or after the client exists; if called first, initLocation attaches the
     * stored listener when it creates the client.
     */
    protected void setLocationListener(AMapLocationListener listener) {
        this.locationListener = listener;
        if (null != locationClient)
            locationClient.setLocationListener(listener);
    }

    /**
     * Asks for continuous high-accuracy fixes that prefer GPS, every 15000 ms, with a 30000 ms
     * network timeout and address lookup.
     */
    protected AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mOption.setGpsFirst(true);
        mOption.setHttpTimeOut(30000);
        mOption.setInterval(15000);
        mOption.setNeedAddress(true);
        mOption.setOnceLocation(false);
        mOption.setOnceLocationLatest(false);
        // This setter is static, so the HTTP protocol applies to every client, not just this
        // option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        mOption.setSensorEnable(false);
        mOption.setWifiScan(true);
        mOption.setLocationCacheEnable(true);
        return mOption;
    }

    protected void initLocation() {
        if (null == locationClient)
            //初始化client
            locationClient = new AMapLocationClient(getApplicationContext());
        // 设置定位参数
        locationClient.setLocationOption(getDefaultOption());
        // 设置定位监听
        if (null != locationListener)
            locationClient.setLocationListener(locationListener);
    }

    protected void startLocation() {
        // Because initLocation runs on every start, any option set on the client since the last
        // start is replaced by the defaults.
        initLocation();
        // 启动定位
        if (null != locationClient)
            locationClient.startLocation();
    }

    protected void stopLocation() {
        // 停止定位
        if (null != locationClient)
            locationClient.stopLocation();
    }

    protected void destroyLocation() {
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient.onDestroy();
            // Cleared so a later startLocation builds a fresh client instead of reusing a
            // destroyed one.
            locationClient = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyLocation();
    }
}
