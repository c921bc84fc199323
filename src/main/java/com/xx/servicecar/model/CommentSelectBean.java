/*
 * Serializable selectable item with a long id, name and selected flag. The two-argument
 * constructor leaves isSelect false, and the empty one leaves id 0 and name null.
 */
package com.xx.servicecar.model;

import java.io.Serializable;

public class CommentSelectBean implements Serializable {
    public long id;
    public String name;
    public boolean isSelect;

    public CommentSelectBean() {
    }

    public CommentSelectBean(String name, long id) {
        this.name = name;
        this.id = id;
    }

    public CommentSelectBean(String name, long id, boolean isSelect) {
        this.name = name;
        this.id = id;
        this.isSelect = isSelect;
    }
}
