/*
 * Contract for publishing a job post from contact details and profile fields.
 */
package com.xx.servicecar.presenter.presenter;

import android.content.Context;

public interface PublishJobPresenter {
    /**
     * Location ids go in province, city, district order.
     */
    void publishJob(Context context, String contact, String contactPhone, long sexId, String age, String experience, String wechat, long graduateId, long provinceId, long cityId, long districtid, String evaluation);

}
