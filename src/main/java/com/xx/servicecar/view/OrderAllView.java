package com.xx.servicecar.view;

import com.xx.servicecar.model.OrderBean;

import java.util.List;

public interface OrderAllView {
    /**
     * Whatever the parameter name says, the elements are OrderBean, matching OrderDetailView's
     * type.
     */
    void getOrderListSuccess(List<OrderBean> commentBeans);
    void getOrderListFailer(String s);
}
