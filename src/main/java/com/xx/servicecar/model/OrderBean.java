/*
 * Serializable order record. It holds office, plate and vehicle choices as CommentBean values,
 * receiver and contact details, processing time and date, the amount as BigDecimal, a status,
 * failure and refund reasons, and an int type.
 */
package com.xx.servicecar.model;

import java.io.Serializable;
import java.math.BigDecimal;

import xx.com.sidebar.model.CommentBean;

public class OrderBean implements Serializable {
    public long id;
    public String orderNo;
    public CommentBean vehicleOffice;                      //车管所
    public CommentBean vehicleCard;                        //车牌
    public CommentBean vehicleBrand;                       //主品牌
    public CommentBean vehicleModel;                           //子品牌
    public CommentBean vehicleSeries;                         //车型
    public String receiver;
    public String receiverMobile;
    public String contactPerson;
    public String contactPhone;
    /**
     * Time and date are kept as separate strings, with no format checked here.
     */
    public String processingTime;
    public String processingDate;
    /**
     * Exact decimal amount, null when not set.
     */
    public BigDecimal orderAmount;
    public CommentBean orderStatus;
    public String gmtCreate;                            //订单创建时间
    public String failReason;                               //失败原因
    public String refundReason;
    /**
     * A primitive boolean, so it reads false when absent.
     */
    public boolean beComment;
    /**
     * 1 表示司机 2表示服务商
     */
    public int type;

}
