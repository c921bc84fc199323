/*
 * Contract for publishing a buy request; its bean comes from the model package, not the param
 * package.
 */
package com.xx.servicecar.presenter.presenter;

import android.content.Context;

import com.xx.servicecar.model.UserPublishBuyBean;

public interface UserPublishBuyPresenter {
    void addPublishBuyData(Context context, UserPublishBuyBean paramBean);

}
