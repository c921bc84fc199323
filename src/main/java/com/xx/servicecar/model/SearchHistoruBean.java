/*
 * Wraps a list of strings, which is null until assigned.
 */
package com.xx.servicecar.model;

import java.util.List;

public class SearchHistoruBean {

    public List<String> stringList;

}
