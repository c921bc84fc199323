package com.xx.servicecar.model;

import java.io.Serializable;

/**
 * Purchase entry to publish. Choices are sent as long ids, and tare, horsepower, axles, length and
 * price as strings.
 */
public class UserPublishBuyBean implements Serializable{
    public long purchaseTypeId;          //1:表示求购 2.采购 目前仅选择求购
    public long vehicleTypeId;          //车型
    public long purchaseYearsId;          //购车年份
    public long fuelWay;                  //燃料方式
    public long emissionStandId;         //排放标准
    public long driveFormId;             //驱动形式
    public long vehicleBrandId;        //车辆品牌
    public long vehicleSeriesId;         //车辆系列
    public long vehicleModelId;        //车辆型号
    public String tare;                       //车身自重
    public String horsepower;                       //马力
    public String axleNo;                      //轴数
    public String carLength;               //车长
    public String expectedPrice;           //预算费用
    public long provinceId;
    public long cityId;

}
