/*
 * Callbacks for the logistics list: a LogisticBean list on success or a String failure.
 */
package com.xx.servicecar.view;

import com.xx.servicecar.model.LogisticBean;

import java.util.List;

public interface LogisticsView {
    void getLogisticsSuccess(List<LogisticBean> logisticBeans);
    void getLogisticsListFailer(String s);
}
