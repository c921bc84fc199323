/*
 * Callbacks for adding auto insurance: a BaseResult<Void> on success or a String failure.
 */
package com.xx.servicecar.view;

import com.xx.servicecar.model.BaseResult;

public interface AutoInsuranceAddView {
    void getAutoInsuranceAddSuccess(BaseResult<Void> v);
    void getFailer(String s);
}
