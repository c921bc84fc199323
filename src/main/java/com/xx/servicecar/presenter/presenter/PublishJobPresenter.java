package com.xx.servicecar.presenter.presenter;

import android.content.Context;

public interface PublishJobPresenter {
    /**
     * Location ids follow province, city, county order, as in the driver job query.
     */
    void publishJob(Context context, String des, String tel, long jobTypeId, String contentText, String createTime, String company, long provinceId, long cityId, long counId, long salaryId, String refreshTime);

}
