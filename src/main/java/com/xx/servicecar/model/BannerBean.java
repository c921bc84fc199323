/*
 * Serializable banner entry: image, name, int sort number and link.
 */
package com.xx.servicecar.model;

import java.io.Serializable;

public class BannerBean implements Serializable {

    public String img;
    public String name;
    public int sortNo;
    public String link;

}
