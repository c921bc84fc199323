/*
 * Requests coarse and fine location through BaseActivity's performRequestPermissions on the first
 * onResume, and shows a toast if the user refuses. Granting triggers nothing further.
 */
package com.xx.servicecar.activity;

import android.Manifest;
import android.os.Bundle;

import com.xx.servicecar.selectphoto.PermissionsResultListener;
import com.xx.servicecar.util.ToastUtils;

/**
 * Asks once, when the screen first shows, for the location permissions the screens under it need.
 */
public class CheckPermissionsActivity extends BaseActivity {
    private static final int LOCATION_REQUEST_CODE = 0;
    private static final String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * Starts true for each new instance, so a recreated activity asks again.
     */
    private boolean isNeedCheck = true;

    @Override
    public void setUI(Bundle savedInstanceState) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isNeedCheck) {
            // Cleared before the request so that a dialog which pauses and resumes the activity
            // does not make onResume ask a second time.
            isNeedCheck = false;
            performRequestPermissions(needPermissions, LOCATION_REQUEST_CODE, new PermissionsResultListener() {
                @Override
                public void onPermissionGranted() {
                }

                @Override
                public void onPermissionDenied() {
                    // The toast says location permission is off, so the app cannot locate.
                    ToastUtils.showToast(CheckPermissionsActivity.this, "定位权限未开启，无法定位");
                }
            });
        }
    }
}
