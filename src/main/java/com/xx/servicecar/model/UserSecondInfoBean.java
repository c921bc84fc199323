/*
 * Serializable user details: id, telephone, name and head image URL.
 */
package com.xx.servicecar.model;

import java.io.Serializable;

public class UserSecondInfoBean implements Serializable{

    public long id;
    public String telephone;
    public String name;
    public String headImgUrl;
}
