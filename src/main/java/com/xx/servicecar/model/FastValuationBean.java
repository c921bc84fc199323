/*
 * Serializable wrapper carrying one result string, with no parsing of its own.
 */
package com.xx.servicecar.model;

import java.io.Serializable;

public class FastValuationBean implements Serializable {

    public String result;
}
