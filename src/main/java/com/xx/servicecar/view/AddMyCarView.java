/*
 * Callbacks for adding a car: a Void success, a Boolean licence-number check, and a String
 * failure.
 */
package com.xx.servicecar.view;

public interface AddMyCarView {
    void getAddMyCarSuccess(Void v);
    void checkLiscno(Boolean aBoolean);
    void getAddMyCarFailer(String s);

}
