/*
 * Serializable holder of seven string fields, appid through timestamp. The timestamp is kept as a
 * string too.
 */
package com.xx.servicecar.model;

import java.io.Serializable;

public class WeiXinPayInfoEntity implements Serializable
{
    public String appid;
    public String mch_id;
    public String noncestr;
    public String packageValue;
    public String prepayid;
    public String sign;
    public String timestamp;
}
