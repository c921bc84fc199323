/*
 * Serializable selectable item with a string id, a name and a selected flag.
 */
package com.xx.servicecar.model;

import java.io.Serializable;

public class IdentifyBean  implements Serializable{

    public String id;
    public String name;
    public boolean isSelect;
}
