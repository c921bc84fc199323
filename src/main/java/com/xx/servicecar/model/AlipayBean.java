/*
 * Carries no fields, so an instance holds no data at all.
 */
package com.xx.servicecar.model;

public class AlipayBean {

}
