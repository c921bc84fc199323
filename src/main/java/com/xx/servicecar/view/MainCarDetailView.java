/*
 * Callbacks for a MainCarBean detail, a String collect result and a MainCarBean buy result, all
 * sharing one String failure.
 */
package com.xx.servicecar.view;

import com.xx.servicecar.model.MainCarBean;

public interface MainCarDetailView {
    void getMainCarDetailSuccess(MainCarBean mainCarBean);
    void getFailur(String s);
    void getCollectSuccess(String s);
    void buyCarSuccess(MainCarBean mainCarBean);
}
