/*
 * Serializable driver job entry. It holds personal details, an expected work area split into
 * province, city and county, contact details, and the poster's info with its times.
 */
package com.xx.servicecar.model;

import java.io.Serializable;

import xx.com.sidebar.model.CommentBean;

public class DriverJobBean implements Serializable {
    /**
     * Record id, which stays 0 when not set.
     */
    public long id;
    public CommentBean sex;
    /**
     * Age is kept as text, not as a number.
     */
    public String age;
    public CommentBean educationBackground;         //文化程度包
    public String experience;                       //从业经验
    public CommentBean expectWorkProvince;           //期望工作省
    public CommentBean expectWorkCity;                //期望工作市
    public CommentBean expectWorkCounty;             //期望工作县
    public String contact;                          //联系人
    public String contactPhone;                     //联系电话
    public String weChatId;                          //微信号
    public String selfAssessment;                   //自我评价描述
    public ApplyPersonBean applyPerson;             //发布人信息套
    public String showTime;                         //显示时间
    public String gmtCreate;                        //发布时间
    /**
     * Time of last change, kept as a string like gmtCreate.
     */
    public String gmtModified;

}
