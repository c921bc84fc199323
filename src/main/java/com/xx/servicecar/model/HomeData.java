/*
 * Serializable group of three lists (banners, MainCarBean entries and CommentBean items) plus an
 * int type.
 */
package com.xx.servicecar.model;

import java.io.Serializable;
import java.util.List;

import xx.com.sidebar.model.CommentBean;

public class HomeData implements Serializable{
    /**
     * type is 0 unless assigned.
     */
    public int type= 0;
    public List<BannerBean> bannerBeanList;
    public List<MainCarBean> mainCarBeanList;
    public List<CommentBean> commentBeanList;
}
