/*
 * Serializable truck record. Vehicle choices are held as CommentBean values and most specs and
 * dates as strings, with the price as BigDecimal, an attachment list, and ids for the sell and
 * collection entries. It can nest another MainCarBean in truckBase.
 */
package com.xx.servicecar.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import xx.com.sidebar.model.CommentBean;
import xx.com.sidebar.model.FileBean;

public class MainCarBean implements Serializable {
    public long id;
    public CommentBean vehicleType;        //车型名称
    public String axleNo;                  //轴数
    public String licenceNo;                //牌照
    public String model;                    //型号
    public CommentBean fuelWay;              //燃料方式包
    public String emissionStand;            //排放标准
    /**
     * A Boolean object, so it can be null when the value is absent, besides true and false.
     */
    public Boolean trailer;                 //是否有拖挂
    public String businessInsuranceDate;   //商业险
    public String tare;                         //自重
    public CommentBean driveForm;                 //驱动形式
    public String speedRatio;               //速比
    /**
     * A primitive double, so a missing value reads as 0.0 rather than null.
     */
    public double drivingKm;                //行驶公里
    public String gear;                     //档位
    public String carLength;                //车长
    public CommentBean vehicleBrand;               //车辆品牌包
    public CommentBean vehicleSeries;                //车辆系列包
    public CommentBean vehicleModel;                  //车辆型号包
    public String series;                   //系列
    public String brand;                    //商标
    public String trialDate;                //送审日期
    public String licenceDate;              //牌照日期
    public String insuranceDate;            //交强险日期
    /**
     * BigDecimal keeps the amount exact; it stays null when not set.
     */
    public BigDecimal expectedPrice;          //预算费用
    public String horsepower;                 //马力
    public CommentBean organizationProvince;                    //	组织法人所在省
    public CommentBean organizationCity;               //组织法人所在市
    public CommentBean organizationCounty;             //组织法人所在县
    public CommentBean engineBrand;                           //发动机品牌
    public long truckBaseId;
    public int collection;  //1是有，0是没有
    public long truckCollectionId;
    /**
     * Plain ints, 0 when not set.
     */
    public int sell;
    public int unSell;
    public long truckSellId;
    public String businessUserPhone;             //销售客服电话
    public List<FileBean> fileStorageList;      //附件
    /**
     * Nested record of the same type, which may hold yet another one. Code walking it must stop at
     * null.
     */
    public MainCarBean truckBase;
}
