/*
 * Order detail callbacks: an OrderBean on success or a String failure.
 */
package com.xx.servicecar.view;

import com.xx.servicecar.model.OrderBean;

public interface OrderDetailView {

    void getOrderDetailSuccess(OrderBean orderBean);
    void gettOrderDetailFailed(String msg);

}
