package com.xx.servicecar.presenter.presenter;

import android.content.Context;

public interface SilenceDealPresenter {

    void getCarManageListData(Context context, long prompt, long categoryId, long countyId, int pageNum);

    void getCarProjectListData(Context context, long id, int pageNum);

    /**
     * Many adjacent arguments share a type, so callers must keep this exact order. The compiler
     * cannot catch a swap between them.
     */
    void getCarsubscribeData(Context context, String name, long sex, long status, long invoice, long provinceId, long cityId, long areaId, String phone, String carStatus, String companyName, String remake);
}
