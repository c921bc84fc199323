/*
 * Serializable account record. It holds province and city as long ids, an organization, the
 * account, keeper and driver flags, age, a token and nested user details.
 */
package com.xx.servicecar.model;

import java.io.Serializable;

import xx.com.sidebar.model.CommentBean;

public class UserInfoBean  implements Serializable {
    public long id;
    public long city;                          //市
    public CommentBean org;                             //组织法人
    public String account;                  //账号
    public boolean keeper;                   //是否确认为车管所
    public boolean driver;                  //是否确认为司机
    public long province;                      //省
    public String age;                          //年龄
    /**
     * Token string, null when not set.
     */
    public String token;

    /**
     * Nested user details; this type must stay Serializable for the outer bean to serialize.
     */
    public UserSecondInfoBean sysUser;

}
