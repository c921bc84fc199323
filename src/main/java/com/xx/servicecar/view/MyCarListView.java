package com.xx.servicecar.view;

import com.xx.servicecar.model.MainCarBean;

import java.util.List;

public interface MyCarListView {
    /**
     * Whatever the parameter name says, the elements are MainCarBean, not BannerBean.
     */
    void getMyCarListDataSuccess(List<MainCarBean> bannerBeans);
    void getDeleteSuccess(Boolean aBoolean);
    void getFailur(String s);
}
