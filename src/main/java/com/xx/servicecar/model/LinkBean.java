/*
 * Serializable wrapper around a single link string.
 */
package com.xx.servicecar.model;

import java.io.Serializable;

public class LinkBean  implements Serializable{

    public String link;
}
