/*
 * Serializable freight entry. Origin and destination are each split into province, city and
 * county, followed by a start time, instructions, applicant and contact details.
 */
package com.xx.servicecar.model;

import java.io.Serializable;

import xx.com.sidebar.model.CommentBean;

public class LogisticBean  implements Serializable {
    public CommentBean originProvince;                    //起点省份
    public CommentBean originCity;               //起点市
    public CommentBean originCounty;             //起点县
    /**
     * Kept as plain text; no time format is enforced here.
     */
    public String startTime;                          //出发时间
    public CommentBean destinationProvince;      //目的地省份
    public CommentBean destinationCity;         //目的市
    public CommentBean destinationCounty;           //目的县
    public String logisticsInstructions;        //货运说明
    public ApplyPersonBean applyPerson;         //申请人
    public String contact;                      //联系人
    public String contactPhone;                 //联系电话
    public String showTime;                         //显示时间


}
