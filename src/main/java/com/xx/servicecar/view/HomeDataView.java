/*
 * Callbacks for the home screen's separate loads: banners, main cars, a CommentBean list and a
 * message count, each load with its own String failure.
 */
package com.xx.servicecar.view;

import com.xx.servicecar.model.BannerBean;
import com.xx.servicecar.model.MainCarBean;

import java.util.List;

import xx.com.sidebar.model.CommentBean;

public interface HomeDataView {
    void getBannerDataSuccess(List<BannerBean> bannerBeans);
    void getMainCarDataSuccess(List<MainCarBean> mainCarBeans);
    void getCarDataSuccess(List<CommentBean> commentBeans);
    /**
     * General failure callback, kept apart from the three per-load failure callbacks below it.
     */
    void getFailur(String s);


    void getBannerDataFailer(String s);

    void geMainCarDataFailer(String s);

    void geCarDataFailer(String s);

    /**
     * 获取消息数量
     */
    void getHomeMessageCountSuccess(Integer integer);
}
