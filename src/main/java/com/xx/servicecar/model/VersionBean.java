/*
 * Version record with a name, an int number, update text and a link.
 */
package com.xx.servicecar.model;

public class VersionBean {
    public String versionName;
    public String updateContent;
    public String addressLink;
    public int versionNumber;
}
