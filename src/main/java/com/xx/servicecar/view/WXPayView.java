/*
 * Pay callbacks: a WeiXinPayInfoEntity on success or a String failure.
 */
package com.xx.servicecar.view;

import com.xx.servicecar.model.WeiXinPayInfoEntity;

public interface WXPayView {
    void getPaySuccess(WeiXinPayInfoEntity payInfo);
    void getPayFailer(String s);

}
