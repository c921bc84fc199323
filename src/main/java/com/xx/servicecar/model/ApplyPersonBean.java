/*
 * Serializable holder of a person's name and head image URL.
 */
package com.xx.servicecar.model;

import java.io.Serializable;

public class ApplyPersonBean  implements Serializable {
    public String name;
    public String headImgUrl;

}
