package com.xx.servicecar.view;

public interface VerifyView {
    /**
     * Two flows share this interface, and both report boxed Booleans that may be null.
     */
    void getVerifySuccess(Boolean b);
    void getVerifyFailed(String error);
    void getCheckVerifySuccess(Boolean b);
    void getCheckVerifyFailed(String error);
}
