/*
 * Contract for requesting a fast valuation from a single parameter bean.
 */
package com.xx.servicecar.presenter.presenter;

import android.content.Context;

import com.xx.servicecar.param.FastValuationParamBean;

public interface FastValuationPresenter {

    void fastValuation(Context context, FastValuationParamBean bean);
}
