package com.xx.servicecar.view;

import com.xx.servicecar.model.DriverJobBean;

import java.util.List;

public interface MyPublishJobView {
    void getPublishMyJobListSuccess(List<DriverJobBean> driverJobBeans);
    /**
     * Both actions report completion with Void, whose only possible value is null.
     */
    void getsoldOutSuccess(Void aBoolean);
    void getDeleteSuccess(Void aBoolean);
    void getFailer(String s);
}
