/*
 * Collects a car-insurance application on one screen and submits it together with one vehicle
 * photo. setUI binds the views and sets up the two sliders. It also asks a dictionary presenter
 * for the insurer list (type 1) and the quote-method list (type 2), which come back through
 * getCommentListDataSuccess. Car type, region and insurance types are picked in other activities
 * and come back through onActivityResult under codes 113, 120 and 121; the photo comes back under
 * REQUEST_PICK_PICTURE. The submit branch of onClick validates the form, builds an
 * InsuranceAddParamBean from the gathered state and passes it with the photo to the add presenter,
 * whose success or failure callback closes the loading dialog.
 */
package com.xx.servicecar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.xx.servicecar.presenter.AutoInsuranceServiceAddPresenterImp;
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
 * des:车险办理
 */
public class AutoInsuranceServiceActivity extends BaseActivity implements AutoInsuranceAddView, CommentListDataView {


    @BindView(R.id.et_car_num)
    EditText etCarNum;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_insurance_company)
    TextView tvInsuranceCompany;
    @BindView(R.id.tv_insurance_type)
    TextView tvInsuranceType;
    @BindView(R.id.tv_insurance_method)
    TextView tvInsuranceMethod;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_downpaymentability)
    EditText etDownPaymentAbility;
    /**
     * Slider for the financing term; its drag listener writes the picked value into term.
     */
    @BindView(R.id.candrag)
    CanDragProgressTwoView candrag;
    /**
     * Slider for the down-payment ratio; its drag listener writes the picked value into
     * downPaymentRatio.
     */
    @BindView(R.id.candrag2)
    CanDragProgressTwoView candrag2;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.insurance_mothed)
    TextView insuranceMothed;
    /**
     * Container hidden in setUI; only picking the quote method named 分期 makes it visible again.
     */
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.rl_downpaymentability)
    RelativeLayout rlDownpaymentability;


    /**
     * Brand, series and model IDs stay 0 until a result arrives under request code 113, and submit
     * sends whatever value they hold.
     */
    long vehicleBrandId;//品牌ID
    long vehicleSeriesId;//车系ID
    long vehicleModelId;//车型ID
    /**
     * Province, city and district IDs are set together from a request code 120 result and are 0
     * until then.
     */
    long provinceId;//省ID
    long cityId;//市ID
    long districtid;//区县ID
    /**
     * Stays null until the date picker reports a time through its callback.
     */
    private String licenceDate;//车辆上牌时间
    private long vehicleInsuranceCompanyId;//承保公司
    /**
     * Id of the picked quote method; it is 0 until an entry is picked from insurance_methodBean.
     */
    private long quoteMethodId;//投保方式   从服务端获取
    /**
     * Both option lists start empty and are replaced by getCommentListDataSuccess, so a picker
     * opened before the reply arrives is handed an empty list.
     */
    private List<CommentBean> carinsuranceBean = new ArrayList<>();//承保公司数据
    private List<CommentBean> insurance_methodBean = new ArrayList<>();//投保方式数据
    /**
     * Last result from InsuranceTypeActivity. It is passed back to that screen as the
     * insuranceType extra on the next open, and its selectMap goes into the submitted bean.
     */
    private InsuranceAddParamBean selectInsuranceMapBean;
    /**
     * Ratio and term stay "" and 0 until the 分期 branch or a slider drag sets them to values such
     * as "30%" and 3.
     */
    private String downPaymentRatio = "";//首付比例
    private int term = 0;//贷款期限

    @Override
    public void setUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_auto_insureance_quotes);
        // Must run before any bound field is touched, since every view used below is injected
        // here.
        ButterKnife.bind(this);
        setTitle(R.string.title_auto_insureance_service);
        insuranceMothed.setText("投保方式");
        tvInsuranceMethod.setHint("请选择投保方式");
        BaseUtil.setNameAndPhone(this, etName, etPhone);
        ll.setVisibility(View.GONE);
        tvHint.setText("提交办理申请后，我们的服务人员将联系您进行车险办理，请保持电话畅通");
        initMonth();
        initPersent();
        //获取车险公司列表
        new CommentDictionPresenterImp(this).getCarInsuranceCompany(this, 1);
        //获取投保方式
        new CommentDictionPresenterImp(this).getInsuranceQuoteMethod(this, 2);
    }

    /**
     * Sets up the term slider with the scale 3, 4, 5, 6 in steps of 1. Each drag moves the
     * slider's own first value and stores the value in term, e.g. a drag to 5 sends financingTerm
     * 5.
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
            public void onDrag(CanDragProgressTwoView mDragIndicatorView, int value) {
                candrag.setmFirstValue(value);
                term = value;
            }
        });
    }

    /**
     * Sets up the ratio slider over the scale 30 to 70 in steps of 5 and marks it as a
     * down-payment ratio slider.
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
            public void onDrag(CanDragProgressTwoView mDragIndicatorView, int value) {
                candrag2.setmFirstValue(value);
                // Stored as text with a percent sign, e.g. a drag to 45 gives "45%", which is the
                // form the submit bean carries.
                downPaymentRatio = value + "%";
            }
        });

    }


    /**
     * Handles each tappable row and the submit button. Rows that open another screen hide the
     * keyboard first and pass a request code that onActivityResult matches: 113 car type, 120
     * region, 121 insurance types, REQUEST_PICK_PICTURE photo.
     */
    @OnClick({R.id.rl_car_type, R.id.rl_car_address, R.id.rl_car_time, R.id.rl_insurance_company, R.id.rl_insurance_type, R.id.rl_car_pic, R.id.rl_insurance_method, R.id.btn_commit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_car_type://车型
                BaseUtil.hintKb(this);
                startActivityForResult(new Intent(this, SelectCarTypeActivity.class), 113);
                break;
            case R.id.rl_car_address://所在地区
                BaseUtil.hintKb(this);
                startActivityForResult(new Intent(this, SelectCityActivity.class).putExtra("isShowThird", true), 120);
                break;
            case R.id.rl_car_time://车辆上牌时间
                BaseUtil.hintKb(this);
                BaseUtil.showslicenceDatePickerView(this, tvTime, new BaseUtil.SelectTimeClick() {
                    @Override
                    public void selectTime(String time) {
                        licenceDate = time;
                    }
                });
                break;
            case R.id.rl_car_pic://车辆图片
                BaseUtil.hintKb(this);
                // Picks a single image with the camera allowed; the current pathes are passed as
                // origin so the earlier pick is already selected.
                MultiImageSelector.create()
                        .showCamera(true)
                        .multi()
                        .origin(pathes)
                        .count(1)
                        .start(this, REQUEST_PICK_PICTURE);
                break;
            case R.id.rl_insurance_company://承保公司
                // The picker reports the chosen entry's id, which is kept in
                // vehicleInsuranceCompanyId; tvInsuranceCompany is handed in for display.
                BaseUtil.showOptionsPickerView(this, carinsuranceBean, tvInsuranceCompany, new BaseUtil.SelectOptionsPickerViewClick() {
                    @Override
                    public void selectOptionsPicker(String str, long id) {
                        vehicleInsuranceCompanyId = id;
                    }
                });
                break;
            case R.id.rl_insurance_method://投保方式
                BaseUtil.showOptionsPickerView(this, insurance_methodBean, tvInsuranceMethod, new BaseUtil.SelectOptionsPickerViewClick() {
                    @Override
                    public void selectOptionsPicker(String str, long id) {
                        // Only the method named 分期 shows the financing rows. It resets ratio and
                        // term, and the two sliders with them, to 30% and 3. Any other method
                        // clears both to "" and 0.
                        if (str.equals("分期")) {
                            ll.setVisibility(View.VISIBLE);
                            downPaymentRatio = "30%";
                            term = 3;
                            candrag.setmFirstValue(3);
                            candrag2.setmFirstValue(30);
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
            case R.id.rl_insurance_type://保险类型
                BaseUtil.hintKb(this);
                startActivityForResult(new Intent(this, InsuranceTypeActivity.class).putExtra("insuranceType", selectInsuranceMapBean), 121);
                break;
            case R.id.btn_commit://提交
                BaseUtil.hintKb(this);
                // The plate check returns at once, the photo checks come next, and only then are
                // the missing-field flags combined. A bad plate or a missing photo is therefore
                // reported before empty fields are.
                String licenceNo = etCarNum.getText().toString().trim();
                boolean isLicenceNo = BaseUtil.isShowRed(etCarNum, this);
                //车牌号格式校验
                Pattern pattern = Pattern.compile("^[\u4eac\u6d25\u6caa\u6e1d\u5180\u8c6b\u4e91\u8fbd\u9ed1\u6e58\u7696\u9c81\u65b0\u82cf\u6d59\u8d63\u9102\u6842\u7518\u664b\u8499\u9655\u5409\u95fd\u8d35\u7ca4\u9752\u85cf\u5ddd\u5b81\u743c\u4f7f\u9886A-Z]{1}[A-Z]{1}[A-Z0-9]{4}[A-Z0-9\u6302\u5b66\u8b66\u6e2f\u6fb3]{1}$");
                Matcher matcher = pattern.matcher(licenceNo);
                if (!matcher.matches()) {
                    ToastUtils.showToast(this, "车牌号格式不对！");
                    return;
                }

                // Each isShowRed result serves as a missing-field flag, and the flags are only
                // acted on together further down.
                boolean isInsuranceType = BaseUtil.isShowRed(tvInsuranceType, this);//保险类型

                String etDownPaymentAbilitys = etDownPaymentAbility.getText().toString().trim();
                String name = etName.getText().toString().trim();//业务办理人姓名
                boolean isName = BaseUtil.isShowRed(etName, this);
                boolean isMethed = BaseUtil.isShowRed(tvInsuranceMethod, this);
                String phone = etPhone.getText().toString().trim();
                boolean isPhone = BaseUtil.isShowRed(etPhone, this);
                // Any length other than 11 counts as a bad phone. A 10-digit entry, for example,
                // sets isPhone, turns the hint red, and then also stops submission at the combined
                // check below.
                if (phone.length() != 11) {
                    isPhone = true;
                    ToastUtils.showToast(this, "请填写正确手机号码");
                    etPhone.setHintTextColor(getResources().getColor(R.color.c_ff1a13));
                }

                // The photo is required: an empty path list and a file no longer on disk both
                // return with the same message.
                if (pathes.size() == 0) {
                    ToastUtils.showToast(this, "图片错误,重新选中");
                    return;
                }
                final File file = new File(pathes.get(0));
                if (!file.exists()) {
                    ToastUtils.showToast(this, "图片错误,重新选中");
                    return;
                }
                if (isName || isPhone || isLicenceNo || isInsuranceType || isMethed) {
                    ToastUtils.showToast(this, R.string.all_info);
                    return;
                }
                // Copies the gathered state as it stands; term and downPaymentRatio are 0 and ""
                // unless the 分期 branch or a slider has set them.
                InsuranceAddParamBean insuranceAddParamBean = new InsuranceAddParamBean();
                insuranceAddParamBean.licenceNo = licenceNo;
                insuranceAddParamBean.vehicleBrandId = vehicleBrandId;//品牌ID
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
                insuranceAddParamBean.downPaymentAbility = etDownPaymentAbilitys;
                insuranceAddParamBean.contactPerson = name;
                insuranceAddParamBean.contactPhone = phone;
                // selectMap is copied only when an insurance-type result has arrived and it
                // carries a map.
                if (selectInsuranceMapBean != null && selectInsuranceMapBean.selectMap != null) {
                    insuranceAddParamBean.selectMap = selectInsuranceMapBean.selectMap;//保险类型
                }
                // The dialog is closed again in getAutoInsuranceAddSuccess or getFailer, whichever
                // one the presenter calls back.
                LoadDialog.show(AutoInsuranceServiceActivity.this, "办理中...");
                new AutoInsuranceServiceAddPresenterImp(this).addAutoInsuranceServiceData(this, insuranceAddParamBean, file);
                break;
        }
    }

    /**
     * Paths from the image selector. The list starts empty so the submit check catches a missing
     * pick, and each selector result replaces it wholesale.
     */
    private ArrayList<String> pathes = new ArrayList<>();
    /**
     * Request code for the image selector, distinct from the 113, 120 and 121 used for the other
     * pickers.
     */
    static final int REQUEST_PICK_PICTURE = 2; // 选取车辆图片

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick on any screen returns here and leaves all earlier choices untouched.
        if (resultCode != RESULT_OK) return;
        if (requestCode == REQUEST_PICK_PICTURE) {
            // Only the first returned path is shown here, and only that one is later uploaded on
            // submit.
            pathes = data.getStringArrayListExtra("select_result");
            if (pathes.size() > 0) {
                Glide.with(this).load(pathes.get(0)).into(ivPicture);
            } else {
                ToastUtils.showToast(AutoInsuranceServiceActivity.this, "失败");
            }
        } else {
            if (requestCode == 113) {//车型
                // The car-type and region screens both return three levels under the same three
                // extra keys. Each level's id goes into its own field and the three names are
                // shown joined by spaces.
                CommentBean fristCommentBean = (CommentBean) data.getSerializableExtra("fristCommentBean");
                CommentBean secondComeBean = (CommentBean) data.getSerializableExtra("secondComeBean");
                CommentBean thirdComBean = (CommentBean) data.getSerializableExtra("thirdComBean");
                vehicleBrandId = fristCommentBean.id;//品牌ID
                vehicleSeriesId = secondComeBean.id;
                vehicleModelId = thirdComBean.id;
                tvCarType.setText(fristCommentBean.name + " " + secondComeBean.name + " " + thirdComBean.name);

            } else {
                if (requestCode == 120) {//所在城市
                    CommentBean fristCommentBean = (CommentBean) data.getSerializableExtra("fristCommentBean");
                    CommentBean secondComeBean = (CommentBean) data.getSerializableExtra("secondComeBean");
                    CommentBean thirdComBean = (CommentBean) data.getSerializableExtra("thirdComBean");
                    provinceId = fristCommentBean.id;//省ID
                    cityId = secondComeBean.id;//市ID
                    districtid = thirdComBean.id;//区县ID
                    tvAddress.setText(fristCommentBean.name + " " + secondComeBean.name + " " + thirdComBean.name);

                } else if (requestCode == 121) {//保险类型
                    // The returned bean replaces the previous selection. Each name is followed by
                    // a comma, e.g. two types A and B show as "A,B,", in the map's key order.
                    selectInsuranceMapBean = (InsuranceAddParamBean) data.getSerializableExtra("insuranceType");
                    String name = "";
                    for (CommentBean commentBean : selectInsuranceMapBean.selectMap.keySet()) {
                        name += commentBean.name + ",";
                    }
                    tvInsuranceType.setText(name);

                }
            }
        }

    }

    /**
     * Closes the loading dialog and then the screen once the submit succeeds.
     */
    @Override
    public void getAutoInsuranceAddSuccess(BaseResult<Void> result) {
        ToastUtils.showToast(AutoInsuranceServiceActivity.this, "您的车险办理申请已提交，请耐心等待");
        LoadDialog.dismiss(AutoInsuranceServiceActivity.this);
        finish();
    }

    /**
     * Closes the loading dialog and shows the message. The screen finishes only when the message
     * equals the login-elsewhere text exactly; otherwise the form stays open for another try.
     */
    @Override
    public void getFailer(String toastStr) {
        LoadDialog.dismiss(AutoInsuranceServiceActivity.this);
        ToastUtils.showToast(this, toastStr);
        if (toastStr.equals("您的账号在在异地登录，请重新登录")) {
            finish();
        }
    }

    /**
     * Routes dictionary replies by type: 1 fills the insurer list and any other value fills the
     * quote-method list. A null or empty reply is ignored, so the previous list is kept.
     */
    @Override
    public void getCommentListDataSuccess(List<CommentBean> commentBean, int type) {
        if (commentBean == null || commentBean.size() == 0) {
            return;
        }
        if (type == 1) {
            carinsuranceBean.clear();
            // After the old list is cleared, the field refers to the presenter's own list, and
            // later picker opens read from that list.
            carinsuranceBean = commentBean;
        } else {
            insurance_methodBean.clear();
            insurance_methodBean = commentBean;
        }
    }

}
