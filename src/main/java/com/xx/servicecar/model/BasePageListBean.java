/*
 * Generic serializable page of results: rows of type T plus int total, page and records.
 */
package com.xx.servicecar.model;

import java.io.Serializable;
import java.util.List;

public class BasePageListBean<T> implements Serializable {
    public List<T> rows;
    public int total;
    public int page;
    public int records;

}
