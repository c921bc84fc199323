/*
 * Sell entry as listed by OnShelfFragment. It holds vehicle choices as CommentBean values, most
 * specs and dates as strings, attachments, a selling state, and ids linking to the truck, approval
 * and sell records. Unlike MainCarBean it is not Serializable, and it keeps the expected price as
 * a String rather than a BigDecimal.
 */
package com.xx.servicecar.model;

import java.util.List;

import xx.com.sidebar.model.CommentBean;
import xx.com.sidebar.model.FileBean;

public class ToSellBean {


    /**
     * One display string for brand, series and model together; nothing in this class builds it
     * from the separate fields below.
     */
    public String brandSeriesModelDisplayName;
    /**
     * This record's own id, separate from truckBaseId and truckSellId.
     */
    public long id;
    /**
     * Id of the linked truck record, 0 when not set.
     */
    public long truckBaseId;
    public CommentBean vehicleType;
    /**
     * 轴数
     */
    public String axleNo;
    /**
     * 型号
     */
    public String model;
    /**
     * 燃料方式
     */
    public CommentBean fuelWay;
    /**
     * 排放标准
     */
    public String emissionStand;
    /**
     * 是否有拖挂 ,默认无
     */
    public Boolean trailer;
    /**
     * 商业险到期日
     */
    public String businessInsuranceDate;
    /**
     * 车身自重
     */
    public String tare;
    /**
     * 驱动形式
     */
    public CommentBean driveForm;
    /**
     * 速比
     */
    public String speedRatio;
    /**
     * 行驶公里
     */
    public double drivingKm;
    /**
     * 档位
     */
    public String gear;

    /**
     * 车长
     */
    public String carLength;


    /**
     * Brand choice as a CommentBean; the plain brand string further down is kept separately.
     */
    public CommentBean vehicleBrand;
    /**
     * 车辆系列Id
     */
    public CommentBean vehicleSeries;
    /**
     * 车辆型号concat后值
     */
    public CommentBean vehicleModel;
    /**
     * 车辆系列
     */
    public String series;
    /**
     * 车辆品牌
     */
    public String brand;

    /**
     * 送审日期
     */
    public String trialDate;
    /**
     * 车辆牌照
     */
    public String licenceNo;
    /**
     * 车辆牌照日期
     */
    public String licenceDate;
    /**
     * 最近的交强险到期日
     */
    public String insuranceDate;
    /**
     * 预期金额
     */
    public String expectedPrice;
    /**
     * 马力
     */
    public String horsepower;
    /**
     * 组织法人所在省
     */
    public CommentBean organizationProvince;
    /**
     * 组织法人所在市
     */
    public CommentBean organizationCity;

    /**
     * 组织法人所在县
     */
    public CommentBean organizationCounty;
    /**
     * 发动机品牌锁引用的
     */
    public CommentBean engineBrand;
    /**
     * 抬头
     */
    public long truckApprovalId;


    /**
     * Attachment list, null unless filled in, so check it before iterating.
     */
    public List<FileBean> fileStorageList;

    /**
     * 上架
     * 下架
     * 已出售
     */
    public CommentBean sellingType;

    public String otherInfo;





    /**
     * OnShelfFragment puts this value into the detail screen's 'id' extra when a row is tapped; it
     * is 0 if the reply left it out.
     */
    public long truckSellId;

}
