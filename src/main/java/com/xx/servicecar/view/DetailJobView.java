/*
 * Callbacks for a single job's detail: a DriverJobBean on success or a String failure.
 */
package com.xx.servicecar.view;

import com.xx.servicecar.model.DriverJobBean;

public interface DetailJobView {
    void getDetialJobSuccess(DriverJobBean driverJobBean);
    void getFailer(String s);
}
