/*
 * Collects the inputs for a quick car valuation into one FastValuationParamBean. Car type and
 * location come back from picker screens through onActivityResult, drive form and licence date
 * come from in-place pickers, and mileage and price are typed. setUI asks
 * CommentDictionPresenterImp for the drive-form choices, which arrive in getCommentListDataSuccess
 * and fill the picker list. Submit checks five fields, shows a loading dialog and calls
 * FastValuationPresenterImp. The result or error comes back through getFastValuationSuccess or
 * getFailer, and both close the dialog.
 */
package com.xx.servicecar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xx.servicecar.R;
import com.xx.servicecar.model.FastValuationBean;
import com.xx.servicecar.param.FastValuationParamBean;
import com.xx.servicecar.presenter.CommentDictionPresenterImp;
import com.xx.servicecar.presenter.FastValuationPresenterImp;
import com.xx.servicecar.util.BaseUtil;
import com.xx.servicecar.util.ToastUtils;
import com.xx.servicecar.view.CommentListDataView;
import com.xx.servicecar.view.FastValuationView;
import com.xx.servicecar.widget.LoadDialog;

import java.util.ArrayList;
import java.util.List;

import xx.com.sidebar.model.CommentBean;

/**
 * 快速估值：车型、单双驱、车辆所在地、上牌时间、里程和新车价格，提交后显示估值结果
 */
public class FastValuationActivity extends BaseActivity implements FastValuationView, CommentListDataView {
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_driveForm)
    TextView tvDriveForm;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_licencedate)
    TextView tvLicencedate;
    @BindView(R.id.et_mileage)
    EditText etMileage;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_result)
    TextView tvResult;
    /**
     * Accumulates every input across clicks and picker results. It is never reset, so a second
     * submit reuses earlier choices unless the user changes them.
     */
    private FastValuationParamBean paramBean = new FastValuationParamBean();
    /**
     * Starts empty and is replaced only when the drive-form request returns a non-empty list, so
     * opening the picker before that shows no choices.
     */
    private List<CommentBean> driveFormBean = new ArrayList<>();

    @Override
    public void setUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_fast_valuation);
        ButterKnife.bind(this);
        setTitle(R.string.fast_valuation_title);
        // 单双驱 choices for the drive picker.
        new CommentDictionPresenterImp(this).getFindDriveForm(this, 1);
    }

    @OnClick({R.id.rl_car_type, R.id.rl_driveForm, R.id.rl_car_address, R.id.rl_licencedate, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_car_type:
                BaseUtil.hintKb(this);
                // Request code 112 must match the branch in onActivityResult that sets the model.
                startActivityForResult(new Intent(this, SelectCarTypeActivity.class), 112);
                break;
            case R.id.rl_driveForm:
                BaseUtil.showOptionsPickerView(this, driveFormBean, tvDriveForm, new BaseUtil.SelectOptionsPickerViewClick() {
                    @Override
                    public void selectOptionsPicker(String name, long id) {
                        // Only the id is kept. The drive form is optional, so singleDoubleDriveId
                        // may still be unset at submit.
                        paramBean.singleDoubleDriveId = id;
                    }
                });
                break;
            case R.id.rl_car_address:
                BaseUtil.hintKb(this);
                // The 107 branch below reads the third bean of this screen's result as the county.
                startActivityForResult(new Intent(this, SelectCityActivity.class).putExtra("isShowThird", true), 107);
                break;
            case R.id.rl_licencedate:
                BaseUtil.showslicenceDatePickerView(this, tvLicencedate, new BaseUtil.SelectTimeClick() {
                    @Override
                    public void selectTime(String date) {
                        // The date arrives as a string and is sent as is.
                        paramBean.familyTime = date;
                    }
                });
                break;
            case R.id.btn_commit:
                // The drive form is optional; the other five are required.
                boolean isType = BaseUtil.isShowRed(tvType, this);
                boolean isAddress = BaseUtil.isShowRed(tvAddress, this);
                boolean isDate = BaseUtil.isShowRed(tvLicencedate, this);
                boolean isMileage = BaseUtil.isShowRed(etMileage, this);
                boolean isPrice = BaseUtil.isShowRed(etPrice, this);
                if (isType || isAddress || isDate || isMileage || isPrice) {
                    // Nothing is sent and paramBean keeps its values, so the user can fill the
                    // gaps and submit again.
                    ToastUtils.showToast(this, R.string.all_info);
                    break;
                }
                // Mileage and price are read only here, at submit, and trimmed. The other fields
                // were already stored by the pickers.
                paramBean.mileage = etMileage.getText().toString().trim();
                paramBean.newCarPrice = etPrice.getText().toString().trim();
                // Closed in getFastValuationSuccess or getFailer, whichever the presenter calls.
                LoadDialog.show(this, "估值中...");
                new FastValuationPresenterImp(this).fastValuation(this, paramBean);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the fields and labels as they were.
        if (resultCode == RESULT_OK) {
            CommentBean fristCommentBean = (CommentBean) data.getSerializableExtra("fristCommentBean");
            CommentBean secondComeBean = (CommentBean) data.getSerializableExtra("secondComeBean");
            CommentBean thirdComBean = (CommentBean) data.getSerializableExtra("thirdComBean");
            // Both pickers are expected to return all three beans. For example, names "A", "B",
            // "C" give the label "A B C".
            String name = fristCommentBean.name + " " + secondComeBean.name + " " + thirdComBean.name;
            if (requestCode == 112) {//车辆型号
                // Only the third level's id is sent as the model. The first two serve just the
                // label.
                paramBean.modelId = thirdComBean.id;
                tvType.setText(name);
            } else if (requestCode == 107) {//车辆所在地
                paramBean.belongingProvinceId = fristCommentBean.id;
                paramBean.belongingCityId = secondComeBean.id;
                paramBean.belongingCountyId = thirdComBean.id;
                tvAddress.setText(name);
            }
        }
    }

    @Override
    public void getFastValuationSuccess(FastValuationBean fastValuationBean) {
        LoadDialog.dismiss(this);
        // A null bean shows an empty result but still reveals the view.
        tvResult.setText(fastValuationBean == null ? "" : fastValuationBean.result);
        tvResult.setVisibility(View.VISIBLE);
    }

    @Override
    public void getCommentListDataSuccess(List<CommentBean> commentBeans, int type) {
        // type is not checked, because setUI makes the only list request in this class. A null or
        // empty reply keeps the previous list.
        if (commentBeans != null && commentBeans.size() != 0) {
            driveFormBean = commentBeans;
        }
    }

    @Override
    public void getFailer(String msg) {
        // Shared by both presenters; only the valuation request has a dialog open.
        LoadDialog.dismiss(this);
        ToastUtils.showToast(this, msg);
    }
}
