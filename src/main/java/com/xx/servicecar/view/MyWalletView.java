/*
 * Wallet callbacks: a Double on success or a String failure.
 */
package com.xx.servicecar.view;

public interface MyWalletView {
    void getMyWalletSuccess(Double aDouble);
    void getMyWalletFailer(String s);
}
