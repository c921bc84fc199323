/*
 * Contract for adding a car from a parameter bean and a list of files.
 */
package com.xx.servicecar.presenter.presenter;

import android.content.Context;

import com.xx.servicecar.param.AddMyCarParamBean;

import java.io.File;
import java.util.List;

public interface AddMyCarPresenter {
    void addMyCar(Context context, AddMyCarParamBean bean, List<File> list);

}
