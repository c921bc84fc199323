/*
 * Serializable wrapper for one int, virtualNo, which defaults to 0.
 */
package com.xx.servicecar.model;

import java.io.Serializable;

public class SellApplyNumBean  implements Serializable{

    public int virtualNo;
}
