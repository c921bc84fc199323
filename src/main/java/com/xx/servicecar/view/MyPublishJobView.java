/*
 * Callbacks for published jobs: a DriverJobBean list, Void results for the sold-out and delete
 * actions, and one shared String failure.
 */
package com.xx.servicecar.view;

import com.xx.servicecar.model.DriverJobBean;

import java.util.List;

public interface MyPublishJobView {
    void getPublishMyJobListSuccess(List<DriverJobBean> driverJobBeans);
    void getsoldOutSuccess(Void result);
    void getDeleteSuccess(Void result);
    void getFailer(String s);
}
