/*
 * Serializable item with an int icon value and a name.
 */
package com.xx.servicecar.model;

import java.io.Serializable;

public class ServiceBean  implements Serializable {

    public int icon;
    public String name;
}
