/*
 * Collects an auto insurance quote request (plate number, car model, region, licence date,
 * insurer, quote method, optional installment term and down payment ratio, contact details and one
 * photo), checks it and submits it together with the photo file. setUI builds the screen and asks
 * the dictionary presenter for two lists, tagged type 1 (insurers) and type 2 (quote methods),
 * which arrive in getCommentListDataSuccess. Rows open picker screens whose answers come back
 * through onActivityResult, keyed by request code, and are stored in the id fields. The commit
 * button reads all those fields into one parameter bean. The submit result ends in
 * getAutoInsuranceAddSuccess or getFailer, and each of them dismisses the loading dialog.
 */
package com.xx.servicecar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.xx.servicecar.R;
import com.xx.servicecar.model.BaseResult;
import com.xx.servicecar.param.InsuranceAddParamBean;
import com.xx.servicecar.presenter.AutoInsuranceQutoAddPresenterImp;
import com.xx.servicecar.presenter.CommentDictionPresenterImp;
import com.xx.servicecar.util.BaseUtil;
import com.xx.servicecar.util.ToastUtils;
import com.xx.servicecar.view.AutoInsuranceAddView;
import com.xx.servicecar.view.CommentListDataView;
import com.xx.servicecar.widget.CanDragProgressTwoView;
import com.xx.servicecar.widget.LoadDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.nereo.multi_image_selector.MultiImageSelector;

import xx.com.sidebar.model.CommentBean;

/**
 * 车险报价
 */
public class AutoInsuranceQuotesActivity extends BaseActivity implements AutoInsuranceAddView, CommentListDataView {

    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.tv_insurance_type)
    TextView tvInsuranceType;
    @BindView(R.id.et_car_num)
    EditText etCarNum;
    @BindView(R.id.tv_insurance_company)
    TextView tvInsuranceCompany;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_insurance_method)
    TextView tvInsuranceMethod;
    /**
     * Container for the two sliders; it is shown only while the installment quote method is
     * selected.
     */
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.candrag)
    CanDragProgressTwoView candrag;
    @BindView(R.id.candrag2)
    CanDragProgressTwoView candrag2;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.rl_downpaymentability)
    RelativeLayout rlDownpaymentability;
    @BindView(R.id.et_downpaymentability)
    EditText etDownPaymentAbility;

    /**
     * Stays null until the date picker reports a time, and is sent in that state if the user never
     * picks one.
     */
    private String licenceDate;
    /**
     * Picker sources for the insurer and quote-method rows; each is empty until its dictionary
     * response replaces it.
     */
    private List<CommentBean> carinsuranceBean = new ArrayList<>();
    private List<CommentBean> insurance_methodBean = new ArrayList<>();
    /**
     * Region ids set from request 123; each stays 0 if the user never chooses a region.
     */
    long provinceId;
    long cityId;
    long districtid;

    /**
     * Car model ids set from request 122; each stays 0 if no model is chosen.
     */
    long vehicleBrandId;
    long vehicleSeriesId;
    long vehicleModelId;
    /**
     * "" and 0 mean no installment; they are set to "30%" and 3 when installment is picked and are
     * then updated by the sliders.
     */
    private String downPaymentRatio = "";
    private int term = 0;
    private long quoteMethodId;
    private long vehicleInsuranceCompanyId;

    /**
     * The insurance type selection returned by request 124; it is passed back as an extra when
     * that screen is reopened, and its selectMap goes into the submission.
     */
    private InsuranceAddParamBean selectInsuranceMapBean;


    @Override
    public void setUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_auto_insureance_quotes);
        // Must follow setContentView, because the bound views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);
        setTitle(R.string.title_auto_insureance_quotes);
        ll.setVisibility(View.GONE);
        btnCommit.setText("申请报价");
        tvHint.setText("提交报价申请后，我们的服务人员会以电话或系统消息的形式向您告知结果，请保持电话畅通");
        BaseUtil.setNameAndPhone(this, etName, etPhone);
        initMonth();
        initPersent();
        // Two separate presenter calls; their responses can arrive in either order and are told
        // apart only by the type tag 1 or 2.
        new CommentDictionPresenterImp(this).getCarInsuranceCompany(this, 1);
        new CommentDictionPresenterImp(this).getInsuranceQuoteMethod(this, 2);

    }

    /**
     * Configures the term slider over the scale 3 to 6; the listener copies each drag position
     * into the slider and into term, so dragging to 5 makes term 5.
     */
    private void initMonth() {
        List<Integer> list = new ArrayList<>();
        list.add(3);
        list.add(4);
        list.add(5);
        list.add(6);
        candrag.setmScaleList(list);
        candrag.setMinValue(3);
        candrag.setmMaxValue(3);
        candrag.setmAddValue(1);
        candrag.setAverageScale(false);
        candrag.setDrawCenterScale(true);
        candrag.setmAverageScaleNumber(list.size());
        candrag.setmProgressRealHeight(5);
        candrag.setRoundRect(false);
        candrag.setmDragListener(new CanDragProgressTwoView.DragListener() {
            @Override
            public void onDrag(CanDragProgressTwoView progressBar, int progress) {
                candrag.setmFirstValue(progress);
                term = progress;
            }
        });
    }


    /**
     * Configures the down payment slider over 30 to 70 in steps of 5; dragging to 45 sets
     * downPaymentRatio to "45%".
     */
    private void initPersent() {
        List<Integer> list = new ArrayList<>();
        list.add(30);
        list.add(35);
        list.add(40);
        list.add(45);
        list.add(50);
        list.add(55);
        list.add(60);
        list.add(65);
        list.add(70);
        candrag2.setmScaleList(list);
        candrag2.setAverageScale(false);
        candrag2.setMinValue(30);
        candrag2.setmMaxValue(40);
        candrag2.setmAddValue(5);
        candrag2.setDownPaymentRatio(true);
        candrag2.setDrawCenterScale(true);
        candrag2.setmAverageScaleNumber(list.size());
        candrag2.setmProgressRealHeight(5);
        candrag2.setRoundRect(false);
        candrag2.setmDragListener(new CanDragProgressTwoView.DragListener() {
            @Override
            public void onDrag(CanDragProgressTwoView progressBar, int progress) {
                candrag2.setmFirstValue(progress);
                downPaymentRatio = progress + "%";
            }
        });
    }


    @OnClick({R.id.rl_car_type, R.id.rl_car_pic, R.id.rl_insurance_type, R.id.rl_insurance_company, R.id.btn_commit, R.id.rl_car_time, R.id.rl_insurance_method, R.id.rl_car_address})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_car_address:
                BaseUtil.hintKb(this);
                startActivityForResult(new Intent(this, SelectCityActivity.class).putExtra("isShowThird", true), 123);
                break;
            case R.id.rl_car_type:
                BaseUtil.hintKb(this);
                startActivityForResult(new Intent(this, SelectCarTypeActivity.class), 122);
                break;
            case R.id.rl_car_pic:
                BaseUtil.hintKb(this);
                // Passes the current paths as the original selection and allows only one image;
                // the result returns under REQUEST_PICK_PICTURE.
                MultiImageSelector.create().showCamera(true).multi().origin(pathes).count(1).start(this, REQUEST_PICK_PICTURE);
                break;
            case R.id.rl_insurance_type:
                BaseUtil.hintKb(this);
                startActivityForResult(new Intent(this, InsuranceTypeActivity.class).putExtra("insuranceType", selectInsuranceMapBean), 124);
                break;
            case R.id.rl_insurance_company:
                // The picker writes the chosen name into the text view, and the callback keeps
                // only the id.
                BaseUtil.showOptionsPickerView(this, carinsuranceBean, tvInsuranceCompany, new BaseUtil.SelectOptionsPickerViewClick() {
                    public void selectOptionsPicker(String content, long id) {
                        vehicleInsuranceCompanyId = id;
                    }
                });
                break;
            case R.id.rl_car_time:
                BaseUtil.showslicenceDatePickerView(this, tvTime, new BaseUtil.SelectTimeClick() {
                    @Override
                    public void selectTime(String time) {
                        licenceDate = time;
                    }
                });
                break;
            case R.id.rl_insurance_method:
                BaseUtil.showOptionsPickerView(this, insurance_methodBean, tvInsuranceMethod, new BaseUtil.SelectOptionsPickerViewClick() {
                    public void selectOptionsPicker(String content, long id) {
                        // Matching is on the exact installment label text. Picking it resets ratio
                        // and term to 30% and 3, which are the lowest slider values. Any other
                        // method clears them, so non-installment requests send "" and 0.
                        if (content.equals("分期")) {
                            ll.setVisibility(View.VISIBLE);
                            downPaymentRatio = "30%";
                            term = 3;
                            /**
                             * 分期购增加首付能力参数项
                             */
                            rlDownpaymentability.setVisibility(View.VISIBLE);
                        } else {
                            downPaymentRatio = "";
                            term = 0;
                            ll.setVisibility(View.GONE);
                            rlDownpaymentability.setVisibility(View.GONE);
                        }
                        quoteMethodId = id;
                    }
                });

                break;
            case R.id.btn_commit:
                BaseUtil.hintKb(this);
                String licenceNo = etCarNum.getText().toString().trim();
                // Flags the plate field (and possibly marks it) before the format check below; the
                // flag is used later in the combined check.
                boolean card_format_wrong = BaseUtil.isShowRed(etCarNum, this);

                // Exactly seven characters: a province abbreviation or letter, an uppercase
                // letter, four uppercase letters or digits, then a letter, digit or special suffix
                // character. For example, "京A12345" matches, while "京a12345" fails because no
                // lowercase letter is converted.
                String regex = "^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z]{1}[A-Z]{1}[A-Z0-9]{4}[A-Z0-9挂学警港澳]{1}$";
                Pattern pattern = Pattern.compile(regex);
                Matcher matcher = pattern.matcher(licenceNo);
                if (!matcher.matches()) {
                    ToastUtils.showToast(this, "车牌号格式不对！");
                    // Leaves the switch at once, so none of the later field checks run when the
                    // plate format is wrong.
                    break;
                }

                boolean car_type_weong = BaseUtil.isShowRed(tvInsuranceType, this);
                boolean car_insuranceType = BaseUtil.isShowRed(tvInsuranceMethod, this);
                String downPaymentAbilitys = etDownPaymentAbility.getText().toString().trim();
                String names = etName.getText().toString().trim();
                boolean name_wrong = BaseUtil.isShowRed(etName, this);
                String phones = etPhone.getText().toString().trim();
                boolean phone_wrong = BaseUtil.isShowRed(etPhone, this);
                // Counts characters, not digits, so any 11-character entry passes this test; a
                // 10-digit number sets the flag and recolours the hint.
                if (phones.length() != 11) {
                    phone_wrong = true;
                    ToastUtils.showToast(this, "请填写正确手机号码");
                    etPhone.setHintTextColor(getResources().getColor(R.color.c_ff1a13));
                }
                // The photo check stops the submission before the combined check, so only the
                // photo message appears even when other fields are also wrong.
                if (pathes.size() == 0) {
                    ToastUtils.showToast(this, "图片错误,重新选中");
                    break;
                }

                final File file = new File(pathes.get(0));

                if (!file.exists()) {
                    ToastUtils.showToast(this, "图片错误,重新选中");
                    break;
                }
                // Every flag was computed above, so each field has already been checked before
                // this single generic message is shown.
                if (name_wrong || phone_wrong || card_format_wrong || car_type_weong || car_insuranceType) {
                    ToastUtils.showToast(this, R.string.all_info);
                } else {
                    InsuranceAddParamBean insuranceAddParamBean = new InsuranceAddParamBean();
                    insuranceAddParamBean.licenceNo = licenceNo;
                    insuranceAddParamBean.vehicleBrandId = vehicleBrandId;
                    insuranceAddParamBean.vehicleSeriesId = vehicleSeriesId;
                    insuranceAddParamBean.vehicleModelId = vehicleModelId;
                    insuranceAddParamBean.provinceId = provinceId;
                    insuranceAddParamBean.cityId = cityId;
                    insuranceAddParamBean.districtid = districtid;
                    insuranceAddParamBean.licenceDate = licenceDate;
                    insuranceAddParamBean.vehicleInsuranceCompanyId = vehicleInsuranceCompanyId;
                    insuranceAddParamBean.quoteMethodId = quoteMethodId;
                    insuranceAddParamBean.financingTerm = term;
                    insuranceAddParamBean.downPaymentRatio = downPaymentRatio;
                    insuranceAddParamBean.downPaymentAbility = downPaymentAbilitys;
                    insuranceAddParamBean.contactPerson = names;
                    insuranceAddParamBean.contactPhone = phones;
                    // selectMap is copied only if the insurance type screen has returned one.
                    if (selectInsuranceMapBean != null && selectInsuranceMapBean.selectMap != null) {
                        insuranceAddParamBean.selectMap = selectInsuranceMapBean.selectMap;
                    }
                    // This dialog is dismissed by getAutoInsuranceAddSuccess or getFailer once the
                    // presenter replies.
                    LoadDialog.show(this, "办理中...");
                    new AutoInsuranceQutoAddPresenterImp(this).addInsuranceQuto(this, insuranceAddParamBean, file);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Distinct from the literal codes 122, 123 and 124, so onActivityResult can route each result.
     */
    static final int REQUEST_PICK_PICTURE = 2;
    /**
     * Paths chosen in the image selector; only the first one is shown and uploaded.
     */
    private ArrayList<String> pathes = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_PICK_PICTURE) {
                // Replaces the whole list with the selector result, so picking again discards the
                // previous photo.
                pathes = data.getStringArrayListExtra("select_result");
                if (pathes.size() > 0) {
                    Glide.with(this).load(pathes.get(0)).into(ivPicture);
                } else {
                    ToastUtils.showToast(this, "失败");
                }
            } else if (requestCode == 122) {
                // Requests 122 and 123 read the same three extras. For a car they map to brand,
                // series and model; for a region they map to province, city and district.
                CommentBean fristCommentBean = (CommentBean) data.getSerializableExtra("fristCommentBean");
                CommentBean secondComeBean = (CommentBean) data.getSerializableExtra("secondComeBean");
                CommentBean thirdComBean = (CommentBean) data.getSerializableExtra("thirdComBean");
                vehicleBrandId = fristCommentBean.id;
                vehicleSeriesId = secondComeBean.id;
                vehicleModelId = thirdComBean.id;
                tvCarType.setText(fristCommentBean.name + " " + secondComeBean.name + " " + thirdComBean.name);
            } else if (requestCode == 123) {
                CommentBean fristCommentBean = (CommentBean) data.getSerializableExtra("fristCommentBean");
                CommentBean secondComeBean = (CommentBean) data.getSerializableExtra("secondComeBean");
                CommentBean thirdComBean = (CommentBean) data.getSerializableExtra("thirdComBean");
                provinceId = fristCommentBean.id;
                cityId = secondComeBean.id;
                districtid = thirdComBean.id;
                tvAddress.setText(fristCommentBean.name + " " + secondComeBean.name + " " + thirdComBean.name);
            } else if (requestCode == 124) {
                selectInsuranceMapBean = (InsuranceAddParamBean) data.getSerializableExtra("insuranceType");
                String names = "";
                // Joins the chosen type names, each followed by a comma; for two types A and B the
                // label becomes "A,B,".
                for (CommentBean name : selectInsuranceMapBean.selectMap.keySet()) {
                    names = names + name.name + ",";
                }
                tvInsuranceType.setText(names);
            }
        }
    }

    @Override
    public void getAutoInsuranceAddSuccess(BaseResult<Void> result) {
        ToastUtils.showToast(this, "您的车险报价申请已提交，请耐心等待");
        LoadDialog.dismiss(this);
        finish();
    }

    @Override
    public void getCommentListDataSuccess(List<CommentBean> commentBeanList, int type) {
        // A null or empty response leaves the previously loaded list in place.
        if (commentBeanList == null || commentBeanList.size() == 0) {
            return;
        }
        if (type == 1) {
            // Clears the old list object, then points the field at the presenter's list instead of
            // copying it.
            carinsuranceBean.clear();
            carinsuranceBean = commentBeanList;
        } else {
            insurance_methodBean.clear();
            insurance_methodBean = commentBeanList;
        }
    }

    @Override
    public void getFailer(String msg) {
        LoadDialog.dismiss(this);
        ToastUtils.showToast(this, msg);
        // Only this exact message closes the screen; any other failure message keeps the user on
        // the form.
        if (msg.equals("您的账号在在异地登录，请重新登录")) {
            finish();
        }
    }
}
