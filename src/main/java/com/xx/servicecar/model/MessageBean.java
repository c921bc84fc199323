/*
 * Serializable message record with text, a creation time, a type, a read marker and ids of the
 * related business, sell and truck entries.
 */
package com.xx.servicecar.model;

import java.io.Serializable;

import xx.com.sidebar.model.CommentBean;

public class MessageBean implements Serializable {
    public long id;
    public String title;
    public String content;
    public String gmtCreate;
    public CommentBean messageType;
    public long msgUserRelId;
    /**
     * An int rather than a boolean; it is 0 when not set.
     */
    public int read;
    public long businessId;
    public int sell;
    public long truckSellId;
    public long truckBaseId;
    public String messageBigType;
}
