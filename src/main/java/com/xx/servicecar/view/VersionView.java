/*
 * Version check callbacks: a VersionBean on success or a String failure.
 */
package com.xx.servicecar.view;

import com.xx.servicecar.model.VersionBean;

public interface VersionView {
    void getVersionSuccess(VersionBean versionBean);

    void getFailur(String s);
}
