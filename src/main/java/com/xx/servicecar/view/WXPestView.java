/*
 * Callbacks that return a PromInfo on success or a String failure.
 */
package com.xx.servicecar.view;

import com.xx.servicecar.model.PromInfo;

public interface WXPestView {
    void getopidsuccess(PromInfo promInfo);
    void getPayFailer(String s);

}
