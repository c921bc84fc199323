/*
 * Code check callbacks: a Boolean result on success or a String failure.
 */
package com.xx.servicecar.view;

public interface VerifyCheckCode {
    void getCheckVerifySuccess(Boolean result);
    void getCheckVerifyFailed(String error);
}
