/*
 * Order cancel callbacks: a Boolean result on success or a String failure.
 */
package com.xx.servicecar.view;

public interface OrderCancelView {
    void getComOrderSuccess(Boolean result);
    void gettComOrderFailed(String msg);

}
