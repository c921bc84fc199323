/*
 * Collects a vehicle financing application: plate number, price, mileage, vehicle type and
 * location picked in child screens, a financing term and down-payment ratio picked on two sliders,
 * plus contact details. setUI binds the views and configures both sliders, and their drag
 * listeners keep financingTerm and downPaymentRatio in step with them. The selector screens return
 * ids through onActivityResult into the id fields. The commit click checks the form, copies all of
 * this into an InsuranceAddParamBean, shows a loading dialog and hands the bean to a presenter,
 * whose ServiceRentView callbacks close the dialog.
 */
package com.xx.servicecar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xx.servicecar.R;
import com.xx.servicecar.model.BaseResult;
import com.xx.servicecar.param.InsuranceAddParamBean;
import com.xx.servicecar.presenter.ServiceRentPresenterImp;
import com.xx.servicecar.util.BaseUtil;
import com.xx.servicecar.util.ToastUtils;
import com.xx.servicecar.view.ServiceRentView;
import com.xx.servicecar.widget.CanDragProgressTwoView;
import com.xx.servicecar.widget.LoadDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import xx.com.sidebar.model.CommentBean;

public class ServiceRentActivity extends BaseActivity implements ServiceRentView {

    @BindView(R.id.et_car_mil)
    EditText etCarMil;
    @BindView(R.id.et_car_num)
    EditText etCarNum;
    @BindView(R.id.et_downpaymentability)
    EditText etDownPaymentAbility;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    @BindView(R.id.candrag)
    CanDragProgressTwoView candrag;
    @BindView(R.id.candrag2)
    CanDragProgressTwoView candrag2;

    //车系ID
    long vehicleSeriesId;
    //车型ID
    long vehicleModelId;
    //车品牌ID
    long vehicleBrandId;
    //省ID
    long provinceId;
    //市ID
    long cityId;
    //县ID
    long districtid;
    //融资期限
    private int financingTerm = 6;
    //首付比例百分之几
    private String downPaymentRatio;

    @Override
    public void setUI(Bundle savedInstanceState) {
        //设置解决软键盘问题
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        //绑定layout文件
        setContentView(R.layout.activity_service_rent);
        // Binding must follow setContentView and come before initMonth and initPersent, which
        // configure the bound sliders; called earlier, those fields would still be null.
        ButterKnife.bind(this);
        setTitle(R.string.title_service_rent);
        initMonth();
        initPersent();
        BaseUtil.setNameAndPhone(this, etName, etPhone);
        btnCommit.setText("提交申请");
    }

    /**
     * 初始化百分比
     */
    private void initPersent() {
        List<Integer> ratioList = new ArrayList<>();
        // The "iskeeper" extra picks the ratio range: with it, 30 is put first in the scale list,
        // the slider allows 30 to 40 and the default is "30%"; without it, min and max are both 35
        // and the default is "35%".
        if (getIntent().getBooleanExtra("iskeeper", false)) {
            ratioList.add(30);
            downPaymentRatio = "30%";
            candrag2.setMinValue(30);
            candrag2.setmMaxValue(40);
        } else {
            downPaymentRatio = "35%";
            candrag2.setMinValue(35);
            candrag2.setmMaxValue(35);
        }
        // The shared tail runs from 35 to 70 in steps of 5, matching setmAddValue(5), so the
        // keeper list has nine entries and the other list eight.
        ratioList.add(35);
        ratioList.add(40);
        ratioList.add(45);
        ratioList.add(50);
        ratioList.add(55);
        ratioList.add(60);
        ratioList.add(65);
        ratioList.add(70);

        //每个刻度之间的数值
        candrag2.setmScaleList(ratioList);
        //是否显示刻度值
        candrag2.setAverageScale(false);
        //设置加减值
        candrag2.setmAddValue(5);
        //设置是否首付比例
        candrag2.setDownPaymentRatio(true);
        //是否显示当前刻度的值
        candrag2.setDrawCenterScale(true);
        //每刻之间的个数
        candrag2.setmAverageScaleNumber(ratioList.size());
        //设置progress的高度
        candrag2.setmProgressRealHeight(5);
        //设置progress是否是圆角
        candrag2.setRoundRect(false);
        // The dragged value is written back as the slider's first value and stored with a percent
        // sign, so a drag to 45 submits downPaymentRatio "45%".
        candrag2.setmDragListener(new CanDragProgressTwoView.DragListener() {
            @Override
            public void onDrag(CanDragProgressTwoView slideView, int process) {
                candrag2.setmFirstValue(process);
                downPaymentRatio = process + "%";
            }
        });
    }

    /**
     * 初始化月份
     */
    private void initMonth() {
        // The term scale runs from 6 to 24 months in steps of 3, the same step given to
        // setmAddValue below.
        List<Integer> integerList = new ArrayList<>();
        integerList.add(6);
        integerList.add(9);
        integerList.add(12);
        integerList.add(15);
        integerList.add(18);
        integerList.add(21);
        integerList.add(24);

        // The minimum of 6 matches financingTerm's initial value, so a slider that is never
        // dragged submits a term of 6.
        candrag.setMinValue(6);
        candrag.setmMaxValue(18);
        candrag.setmAddValue(3);
        //每个刻度之间的数值
        candrag.setmScaleList(integerList);
        //是否显示刻度值
        candrag.setAverageScale(false);
        //是否显示当前刻度值
        candrag.setDrawCenterScale(true);
        //每刻之间的个数
        candrag.setmAverageScaleNumber(integerList.size());
        //设置progress的高度
        candrag.setmProgressRealHeight(5);
        //设置progress是否是圆角
        candrag.setRoundRect(false);
        candrag.setmDragListener(new CanDragProgressTwoView.DragListener() {
            @Override
            public void onDrag(CanDragProgressTwoView slideView, int process) {
                // The raw month count is stored, so a drag to 12 submits financingTerm 12.
                candrag.setmFirstValue(process);
                financingTerm = process;
            }
        });
    }

    /**
     * One handler serves the submit button and the two selector rows.
     */
    @OnClick({R.id.btn_commit, R.id.rl_car_type, R.id.rl_car_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                String carNum = etCarNum.getText().toString().trim();
                boolean isCarNum = BaseUtil.isShowRed(etCarNum, ServiceRentActivity.this);
                // The plate must be exactly seven characters: one listed province character or
                // capital letter, one capital letter, four capitals or digits, and a last
                // character that is a capital, a digit or one of the listed suffix characters; the
                // input is only trimmed, so lowercase letters fail.
                Pattern p = Pattern.compile("^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z]{1}[A-Z]{1}[A-Z0-9]{4}[A-Z0-9挂学警港澳]{1}$");
                //校验车牌号格式
                Matcher matcher = p.matcher(carNum);
                // A bad plate stops here, before any other field has been checked.
                if (!matcher.matches()) {
                    ToastUtils.showToast(ServiceRentActivity.this,"车牌号格式不对！");
                    return;
                }
                String price = etPrice.getText().toString().trim();
                boolean isPrice = BaseUtil.isShowRed(etPrice, ServiceRentActivity.this);
                String type = tvType.getText().toString().trim();
                boolean isType = BaseUtil.isShowRed(tvType, ServiceRentActivity.this);
                String address = tvAddress.getText().toString().trim();
                boolean isAddress = BaseUtil.isShowRed(tvAddress, ServiceRentActivity.this);
                String carmil = etCarMil.getText().toString().trim();
                boolean isCarMil = BaseUtil.isShowRed(etCarMil, ServiceRentActivity.this);
                String downPaymentAbility = etDownPaymentAbility.getText().toString().trim();
                String name = etName.getText().toString().trim();
                boolean isName = BaseUtil.isShowRed(etName, ServiceRentActivity.this);
                String phone = etPhone.getText().toString().trim();
                boolean isPhone = BaseUtil.isShowRed(etPhone, ServiceRentActivity.this);
                // Every isShowRed call runs before this test, so each required field is checked
                // rather than stopping at the first true result; down-payment ability has no such
                // check and may be sent empty.
                if (isType || isAddress || isPrice || isCarMil || isCarNum || isName || isPhone) {
                    ToastUtils.showToast(ServiceRentActivity.this, R.string.all_info);
                } else {
                    //信息完整则提交
                    InsuranceAddParamBean insuranceAddParamBean = new InsuranceAddParamBean();
                    // The brand, series, model and region ids come from onActivityResult and hold
                    // 0 until the matching selector returns.
                    insuranceAddParamBean.licenceNo = carNum;
                    insuranceAddParamBean.price = price;
                    insuranceAddParamBean.vehicleBrandId = vehicleBrandId;
                    insuranceAddParamBean.vehicleSeriesId = vehicleSeriesId;
                    insuranceAddParamBean.vehicleModelId = vehicleModelId;
                    insuranceAddParamBean.provinceId = provinceId;
                    insuranceAddParamBean.cityId = cityId;
                    insuranceAddParamBean.districtid = districtid;
                    insuranceAddParamBean.drivingKm = carmil;
                    insuranceAddParamBean.financingTerm = financingTerm;
                    insuranceAddParamBean.downPaymentRatio = downPaymentRatio;
                    insuranceAddParamBean.downPaymentAbility = downPaymentAbility;
                    insuranceAddParamBean.contactPerson = name;
                    insuranceAddParamBean.contactPhone = phone;
                    // The dialog stays up until getServiceRentAddSuccess or getFailur dismisses
                    // it.
                    LoadDialog.show(this, "提交中...");
                    // Each submission builds its own presenter with this activity as its view.
                    new ServiceRentPresenterImp(this).addServiceRent(this, insuranceAddParamBean);
                }
                break;
            case R.id.rl_car_address:
                // onActivityResult uses request code 126 to fill the province, city and district
                // ids.
                startActivityForResult(new Intent(this, SelectCityActivity.class)
                        .putExtra("isShowThird", true), 126);
                break;
            case R.id.rl_car_type:
                // onActivityResult uses request code 125 to fill the brand, series and model ids.
                startActivityForResult(new Intent(this, SelectCarTypeActivity.class), 125);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && resultCode == RESULT_OK) {
            // All three beans are read for both request codes, so the selector must return all
            // three extras; if one is missing, its bean is null and the field reads below throw.
            CommentBean fristCommentBean = (CommentBean) data.getSerializableExtra("fristCommentBean");
            CommentBean secondComeBean = (CommentBean) data.getSerializableExtra("secondComeBean");
            CommentBean thirdComBean = (CommentBean) data.getSerializableExtra("thirdComBean");
            if (requestCode == 125) {
                vehicleBrandId = fristCommentBean.id;
                vehicleSeriesId = secondComeBean.id;
                vehicleModelId = thirdComBean.id;
                // The label joins the three names with single spaces, in brand, series, model
                // order.
                tvType.setText(fristCommentBean.name + " " + secondComeBean.name + " " + thirdComBean.name);
            } else if (requestCode == 126) {
                provinceId = fristCommentBean.id;
                cityId = secondComeBean.id;
                districtid = thirdComBean.id;
                tvAddress.setText(fristCommentBean.name + " " + secondComeBean.name + " " + thirdComBean.name);
            }
        }
    }

    @Override
    public void getServiceRentAddSuccess(BaseResult<Void> result) {
        LoadDialog.dismiss(this);
        ToastUtils.showToast(this,"提交成功");
        finish();
    }

    @Override
    public void getFailur(String msg) {
        LoadDialog.dismiss(this);
        ToastUtils.showToast(this, msg);
        // Only this exact server message closes the screen; any other failure leaves the form
        // filled in so the user can submit again.
        if (msg.equals("您的账号在在异地登录，请重新登录")) {
            finish();
        }
    }
}
