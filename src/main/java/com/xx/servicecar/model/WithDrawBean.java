/*
 * Serializable billing record. It holds an amount as a double, a completion time, and nested type
 * and account objects that each carry one string.
 */
package com.xx.servicecar.model;

import java.io.Serializable;

public class WithDrawBean implements Serializable {
    public BillingType billingType;
    public double amount;
    public BillingAccount billingAccount;
    public String completedTime;
    /**
     * The nested classes are Serializable too, since the outer bean holds them as fields.
     */
    public static class BillingType implements Serializable {
        public String name;
    }
    public static class BillingAccount implements Serializable {
        /**
         * 任意0,任务收益1,余额支付2,购车赠送3,拉货赠送4，提现5
         */
        public String code;
    }
}
