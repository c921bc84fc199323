/*
 * Callbacks for a single car's detail: a MainCarBean on success or a String failure.
 */
package com.xx.servicecar.view;

import com.xx.servicecar.model.MainCarBean;

public interface DetailCarView {
    void getCarDetailSuccess(MainCarBean mainCarBean);
    void getCarDetailFaile(String s);
}
