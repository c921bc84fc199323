/*
 * Order evaluation callbacks: a Void on success or a String failure.
 */
package com.xx.servicecar.view;

public interface OrderEval {
    void getOrderEvalSuccess(Void v);

    void getOrderEvalFailed(String error);
}
