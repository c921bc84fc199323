/*
 * Generic reply wrapper with a success flag, code, message and typed data.
 */
package com.xx.servicecar.model;

public class BaseResult<T> {


    public boolean success;
    public String code;
    public T data;
    public String msg;
}
