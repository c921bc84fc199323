/*
 * Callbacks for a fast valuation: a FastValuationBean on success or a String failure.
 */
package com.xx.servicecar.view;

import com.xx.servicecar.model.FastValuationBean;

public interface FastValuationView {
    void getFastValuationSuccess(FastValuationBean fastValuationBean);
    void getFailer(String s);
}
