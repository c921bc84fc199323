/*
 * Builds the same request map as the quote presenter from an InsuranceAddParamBean, with the token
 * first from HeadData.getData, then the fields that are set and the flattened category selection,
 * and posts it with one file through ServiceCarClient.addAutoInsuranceServiceData. Only the
 * endpoint differs; both report to the same AutoInsuranceAddView methods, so a shared view sees
 * identical callbacks for either request.
 */
package com.xx.servicecar.presenter;

import android.content.Context;

import com.xx.servicecar.model.BaseResult;
import com.xx.servicecar.net.BaseCallback;
import com.xx.servicecar.net.ServiceCarClient;
import com.xx.servicecar.param.HeadData;
import com.xx.servicecar.param.InsuranceAddParamBean;
import com.xx.servicecar.presenter.presenter.AutoInsuranceServiceAddPresenter;
import com.xx.servicecar.util.BaseUtil;
import com.xx.servicecar.view.AutoInsuranceAddView;

import java.io.File;
import java.util.List;
import java.util.Map;

import xx.com.sidebar.model.CommentBean;

public class AutoInsuranceServiceAddPresenterImp implements AutoInsuranceServiceAddPresenter {

    private AutoInsuranceAddView autoInsuranceAddView;

    public AutoInsuranceServiceAddPresenterImp(AutoInsuranceAddView autoInsuranceAddView) {
        this.autoInsuranceAddView = autoInsuranceAddView;
    }


    @Override
    public void addAutoInsuranceServiceData(Context context, InsuranceAddParamBean paramBean, File file) {
        Map<String, Object> data = HeadData.getData(context);
        // The one field sent without a check; a null licenceNo still creates the key.
        data.put("licenceNo", paramBean.licenceNo);//车牌号
        if (paramBean.vehicleBrandId > 0) {
            data.put("vehicleBrand.id", paramBean.vehicleBrandId);//品牌
        }
        if (paramBean.vehicleSeriesId > 0) {
            data.put("vehicleSeries.id", paramBean.vehicleSeriesId);//车系
        }
        if (paramBean.vehicleModelId > 0) {
            data.put("vehicleModel.id", paramBean.vehicleModelId);//车型
        }
        // Region ids go out as province, city and district; a zero id leaves its key out.
        if (paramBean.provinceId > 0) {
            data.put("province", paramBean.provinceId);//省份
        }
        if (paramBean.cityId > 0) {
            data.put("city", paramBean.cityId);//市城
        }
        if (paramBean.districtid > 0) {
            data.put("district", paramBean.districtid);//区
        }
        if (!BaseUtil.isEmpty(paramBean.licenceDate)) {
            data.put("licenceDate", paramBean.licenceDate);//上牌时间
        }
        if (paramBean.vehicleInsuranceCompanyId > 0) {
            data.put("vehicleInsuranceCompany.id", paramBean.vehicleInsuranceCompanyId);//所属保险公司ID
        }
        if (paramBean.quoteMethodId > 0) {
            data.put("quoteMethod.id", paramBean.quoteMethodId);//报价方式ID
        }
        // Sent as term; zero or negative values are omitted.
        if (paramBean.financingTerm > 0) {
            data.put("term", paramBean.financingTerm);//融资期限
        }
        if (!BaseUtil.isEmpty(paramBean.downPaymentRatio)) {
            data.put("downPaymentRatio", paramBean.downPaymentRatio);//首付比例
        }
        if (!BaseUtil.isEmpty(paramBean.downPaymentAbility)) {
            data.put("downPaymentAbility", paramBean.downPaymentAbility);//首付能力
        }
        if (!BaseUtil.isEmpty(paramBean.contactPerson)) {
            data.put("contactPerson", paramBean.contactPerson);//联系人信息
        }
        if (!BaseUtil.isEmpty(paramBean.contactPhone)) {
            data.put("contactPhone", paramBean.contactPhone);//联系人电话
        }
        Map<CommentBean, List<CommentBean>> selectMap = paramBean.selectMap;
        if (selectMap != null && selectMap.size() > 0) {
            // index numbers parents in keySet order and rises even for parents with no children.
            int index = 0;
            // children of all parents go into one flat list, each tagged with its parent id
            int childIndex = 0;
            // Example: parent 7 with child 9, then parent 8 with children 10 and 11, yields
            // parentCategoryList[0].id=7 and [1].id=8, and childCategoryList[0] to [2] with ids 9,
            // 10 and 11 tagged with parents 7, 8 and 8.
            for (CommentBean parentBean : selectMap.keySet()) {
                data.put("parentCategoryList[" + index + "].id", parentBean.id);
                // A parent mapped to null or an empty list is sent as a parent only.
                List<CommentBean> childs = selectMap.get(parentBean);
                if (childs != null && childs.size() > 0) {
                    for (int i = 0; i < childs.size(); i++) {
                        data.put("childCategoryList[" + childIndex + "].id", childs.get(i).id);
                        data.put("childCategoryList[" + childIndex + "].parentInsuranceCategory.id", parentBean.id);
                        childIndex++;
                    }
                }
                index++;
            }
        }
        // The file goes with the map; on success the view receives the whole BaseResult.
        ServiceCarClient.addAutoInsuranceServiceData(data, file, new BaseCallback<BaseResult<Void>>() {

            @Override
            public void onSuccess(BaseResult<Void> response) {
                autoInsuranceAddView.getAutoInsuranceAddSuccess(response);
            }

            @Override
            public void onFailures(String message) {
                // Failure passes only the message string to the view.
                autoInsuranceAddView.getFailer(message);
            }
        });
    }
}
