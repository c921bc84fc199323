/*
 * Immutable event holder in two forms: one carries only data, the other a request string, an int
 * type and msg, leaving data null.
 */
package com.xx.servicecar.model;

/**
 * 事件传递的对象
 */
public class MsgEvent<T> {

    private T mMsg;

    private String request;

    private int type;

    private T data;

    /**
     * Only data is set here, so getMsg and getRequest return null and getType returns 0.
     */
    public MsgEvent(T data){
        this.data = data;
    }

    public MsgEvent(String request, int type, T msg) {
        this.mMsg = msg;
        this.request = request;
        this.type = type;
    }

    public T getMsg() {
        return mMsg;
    }

    public String getRequest() {
        return request;
    }

    public int getType() {
        return type;
    }

    public T getData() {
        return data;
    }
}
