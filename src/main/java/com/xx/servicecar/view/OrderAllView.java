package com.xx.servicecar.view;

import com.xx.servicecar.model.OrderBean;

import java.util.List;

public interface OrderAllView {
    /**
     * The elements are OrderBean, matching OrderDetailView's type.
     */
    void getOrderListSuccess(List<OrderBean> orderBeans);
    void getOrderListFailer(String s);
}
