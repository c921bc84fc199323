/*
 * Service rent add callbacks: a BaseResult<Void> on success, or a String failure.
 */
package com.xx.servicecar.view;

import com.xx.servicecar.model.BaseResult;

public interface ServiceRentView {

    void getServiceRentAddSuccess(BaseResult<Void> v);
    void getFailur(String s);
}
