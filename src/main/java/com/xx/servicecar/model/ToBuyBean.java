package com.xx.servicecar.model;

import xx.com.sidebar.model.CommentBean;

/**
 * Purchase entry as shown. Unlike UserPublishBuyBean, it holds CommentBean values instead of ids,
 * and the price as a String.
 */
public class ToBuyBean{
    public  long id;
    public  CommentBean purchaseType;     //购买类型 5 求购 35采购
    public  CommentBean purchaseYears;    //购车年份
    public  CommentBean vehicleType;      //车型名称包
    public  CommentBean fuelWay;          //燃料方式包
    public  CommentBean emissionStand;    //排放标准
    public  CommentBean generalDriveForm; //通用驱动形式
    public  String tare;                       //自重
    public  String axleNo;                      //轴数
    public  String expectedPrice;                      //预算费用
    /**
     * Brand, series and model arrive as one display string.
     */
    public String brandSeriesModelDisplayName;  //品牌系列型号
    public String horsepower;                 //马力
    public CommentBean organProvince;                    //	组织法人所在省
    public CommentBean organCity;               //组织法人所在市
    public String carLength;                //车长
    public String showTime;                     //显示时间
    public String contactPhone;                     //联系电话
}
