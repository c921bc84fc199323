/*
 * Callbacks for sending a verify code and for checking one, each with a Boolean result and a
 * String failure.
 */
package com.xx.servicecar.view;

public interface VerifyView {
    void getVerifySuccess(Boolean result);
    void getVerifyFailed(String error);
    void getCheckVerifySuccess(Boolean result);
    void getCheckVerifyFailed(String error);
}
