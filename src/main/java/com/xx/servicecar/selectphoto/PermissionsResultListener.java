/*
 * Callback pair for reporting whether a permission request was granted or denied.
 */
package com.xx.servicecar.selectphoto;

public interface PermissionsResultListener {
    void onPermissionGranted();
    void onPermissionDenied();
}
