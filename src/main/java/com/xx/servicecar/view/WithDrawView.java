/*
 * Withdraw prompt callbacks: a PromInfo on success or a String failure.
 */
package com.xx.servicecar.view;

import com.xx.servicecar.model.PromInfo;

public interface WithDrawView {
    void getPromptInformationSussess(PromInfo promInfo);
    void gePromptInformationFailer(String s);

}
