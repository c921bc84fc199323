/*
 * Serializable wrapper holding a single code string.
 */
package com.xx.servicecar.model;

import java.io.Serializable;

public class VerifyBean implements Serializable {
    public String code;
}
