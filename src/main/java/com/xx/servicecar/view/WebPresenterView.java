/*
 * Web link callbacks: a LinkBean on success or a String failure.
 */
package com.xx.servicecar.view;

import com.xx.servicecar.model.LinkBean;

public interface WebPresenterView {
    void getWebSuccess(LinkBean linkBean);
    void getWebFailer(String s);
}
