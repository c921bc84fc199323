/*
 * Callbacks for the ForgetPS action: a Boolean result on success or a String failure.
 */
package com.xx.servicecar.view;

public interface ForgetPSView {
    void getForgetPSSuccess(Boolean aBoolean);
    void getForgetPSFailer(String s);
}
