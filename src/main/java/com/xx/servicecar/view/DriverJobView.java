/*
 * Callbacks for the driver job list: a DriverJobBean list on success or a String failure.
 */
package com.xx.servicecar.view;

import com.xx.servicecar.model.DriverJobBean;

import java.util.List;

public interface DriverJobView {
    void getDriverJobSuccess(List<DriverJobBean> driverJobBeans);
    void getDriverJobFailer(String s);
}
