/*
 * Contract for phone-and-password login; unlike most presenters here, it takes no Context.
 */
package com.xx.servicecar.presenter.presenter;

public interface LoginPresenter {
    void login(String phone, String pwd);
}
