/*
 * Holder of a single information string; not Serializable.
 */
package com.xx.servicecar.model;

public class PromInfo {
    public String information;
}
