/*
 * Builds a job-seeker posting from the form values and sends it in one request, reporting the
 * outcome to PublishJobView. Required fields go into the map directly, while city, county,
 * education and WeChat are added only when set. Keys such as sex.id and expectWorkProvince.id use
 * dotted names for nested ids.
 */
package com.xx.servicecar.presenter;

import android.content.Context;

import com.xx.servicecar.model.BaseResult;
import com.xx.servicecar.net.BaseCallback;
import com.xx.servicecar.net.ServiceCarClient;
import com.xx.servicecar.param.HeadData;
import com.xx.servicecar.presenter.presenter.PublishJobPresenter;
import com.xx.servicecar.util.BaseUtil;
import com.xx.servicecar.view.PublishJobView;

import java.util.Map;

/**
 * 发布求职
 */

public class PublishJobPresenterImp implements PublishJobPresenter {

    private PublishJobView publishJobView;

    public PublishJobPresenterImp(PublishJobView publishJobView) {
        this.publishJobView = publishJobView;
    }


    @Override
    public void publishJob(Context context, String contact,
                           String contactPhone, long sexId, String age, String experience,
                           String wechat, long graduateId, long provinceId, long cityId,
                           long districtid, String evaluation) {
        Map<String, Object> baseMap = HeadData.getData(context);
        baseMap.put("contact", contact);
        baseMap.put("contactPhone", contactPhone);
        // sexId and provinceId are always sent, even when zero; only the later ids are guarded.
        baseMap.put("sex.id", sexId);
        baseMap.put("age", age);
        baseMap.put("experience", experience);
        baseMap.put("expectWorkProvince.id", provinceId);
        // A cityId of 0 or below omits expectWorkCity.id; for example, provinceId 5 with cityId 0
        // sends only the province key.
        if (cityId > 0) {
            baseMap.put("expectWorkCity.id", cityId);
        }
        if (districtid > 0) {
            baseMap.put("expectWorkCounty.id", districtid);
        }
        baseMap.put("selfAssessment", evaluation);
        // The WeChat id is sent only when BaseUtil.isEmpty reports it non-empty; evaluation above
        // has no such check.
        if (!BaseUtil.isEmpty(wechat)) {
            baseMap.put("weChatId", wechat);
        }
        if (graduateId > 0) {
            baseMap.put("educationBackground.id", graduateId);
        }
        ServiceCarClient.publishJob( baseMap, new BaseCallback<BaseResult<Void>>() {
            @Override
            public void onSuccess(BaseResult<Void> response) {
                publishJobView.getPublishJobSuccess(response.data);
            }
            @Override
            public void onFailures(String message) {
                publishJobView.getPublishJobFailer(message);
            }
        });
    }
}
