/*
 * Callbacks for a user's buy post: a BaseResult<ToBuyBean> on success or a String failure.
 */
package com.xx.servicecar.view;

import com.xx.servicecar.model.BaseResult;
import com.xx.servicecar.model.ToBuyBean;

public interface UserPublishBuyView {
    void getUserPublishBuySuccess(BaseResult<ToBuyBean> v);
    void getFailer(String s);
}
