/*
 * Serializable order summary with id, number, creation time, amount as a string, and a status
 * holding only a code.
 */
package com.xx.servicecar.model;

import java.io.Serializable;

public class SilenceBean implements Serializable {
    public long id;
    public OrderStatus orderStatus;
    public String orderNo;
    public String gmtCreate;
    public String orderAmount;

    /**
     * Must be Serializable as well, or serializing the outer bean fails.
     */
    public static class OrderStatus implements Serializable {
        public String code;
    }
}
