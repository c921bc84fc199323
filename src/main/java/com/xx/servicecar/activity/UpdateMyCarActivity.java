/*
 * Edits an existing truck listing. On creation it requests the vehicle-type, fuel and engine-brand
 * dictionaries. When the intent carries a MainCarBean, it also loads that vehicle's detail from
 * the server and fills the form and one shared AddMyCarParamBean from it. Pickers, date dialogs
 * and child activities write their choices into that bean as they happen, while free-text fields
 * are copied in only at submit time. Saving checks the plate format, required fields, length and
 * photo list, then sends the bean and the photo files to the update presenter. The button pressed
 * decides whether success closes the screen or opens the sell screen.
 */
package com.xx.servicecar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.xx.servicecar.R;
import com.xx.servicecar.model.MainCarBean;
import com.xx.servicecar.param.AddMyCarParamBean;
import com.xx.servicecar.presenter.AddMyCarPresenterImp;
import com.xx.servicecar.presenter.CommentDictionPresenterImp;
import com.xx.servicecar.presenter.DetailCarPresenter;
import com.xx.servicecar.util.BaseUtil;
import com.xx.servicecar.util.FileUtils;
import com.xx.servicecar.util.ToastUtils;
import com.xx.servicecar.view.AddMyCarView;
import com.xx.servicecar.view.CommentListDataView;
import com.xx.servicecar.view.DetailCarView;
import com.xx.servicecar.widget.CountEditView;
import com.xx.servicecar.widget.LoadDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import xx.com.sidebar.model.CommentBean;
import xx.com.sidebar.model.FileBean;

//修改车源信息
public class UpdateMyCarActivity extends BaseActivity implements AddMyCarView,CommentListDataView,DetailCarView {
    @BindView(R.id.tv_trailer)
    TextView tvTrailer;
    @BindView(R.id.tv_car_num)
    EditText tvCarNum;
    @BindView(R.id.tv_car_pic_num)
    TextView tvCarPicNum;
    @BindView(R.id.tv_expectedPrice)
    CountEditView tvExpectedPrice;
    @BindView(R.id.tv_drivingKm)
    CountEditView tvDrivingKm;
    @BindView(R.id.tv_axleno)
    EditText tvAxleno;
    @BindView(R.id.tv_vehicle_type)
    TextView tvVehicleType;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.rl_car_type)
    RelativeLayout rlCarType;
    @BindView(R.id.rl_car_address)
    RelativeLayout rlCarAddress;
    @BindView(R.id.rl_car_infos)
    LinearLayout rlCarInfos;//更多车辆信息
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.iv_car_picture)
    ImageView ivCarPicture; //车辆图片
    @BindView(R.id.et_horsepower)
    EditText etHorsepower;
    @BindView(R.id.et_emissionStand)
    EditText etEmissionStand;
    @BindView(R.id.et_carLength)
    CountEditView etCarLength;
    @BindView(R.id.et_tare)
    CountEditView etTare;
    @BindView(R.id.et_gear)
    EditText etGear;
    @BindView(R.id.tv_pic_hint)
    TextView tvPicHint;
    @BindView(R.id.et_engineBrand)
    TextView etEngineBrand;
    @BindView(R.id.et_speedRatio)
    EditText etSpeedRatio;
    @BindView(R.id.et_fuelWay)
    TextView etFuelWay;
    @BindView(R.id.tv_trialdate)
    TextView tvTrialdate; //试运行日期
    @BindView(R.id.rl_trialdate)
    RelativeLayout rlTrialdate; //试运行日期
    @BindView(R.id.tv_licencedate)
    TextView tvLicencedate; //上次年检日期
    @BindView(R.id.rl_licencedate)
    RelativeLayout rlLicencedate;//上次年检日期
    @BindView(R.id.tv_driveForm)
    TextView tvDriveForm;
    @BindView(R.id.rl_driveForm)
    RelativeLayout rlDriveformType;
    @BindView(R.id.rl_trailer)
    RelativeLayout rlTrailer;
    @BindView(R.id.rl_vehicle_type)
    RelativeLayout rlVehicleType;
    @BindView(R.id.rl_insurancedate)
    RelativeLayout rlInsurancedate;//交强险日期
    @BindView(R.id.tv_insurancedate)
    TextView tvInsurancedate;//交强险日期
    @BindView(R.id.tv_busss_insurancedate)
    TextView tvBusssInsurancedate;//商业保险保险日期
    @BindView(R.id.tv_price_hint)
    TextView tvPriceHint;
    //提交
    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * Holds the two labels offered by the trailer picker. It is filled once in initView, and the
     * picker's callback maps the chosen label back to a boolean.
     */
    private ArrayList<CommentBean> isYesOrNo = new ArrayList<>();
    /**
     * Holds the list that getCommentListDataSuccess fills for type code 1. This list and the next
     * three stay empty until their callback arrives with a non-empty list, so a picker opened
     * earlier has nothing to offer.
     */
    private List<CommentBean> userTypeBean = new ArrayList<>();
    private List<CommentBean> driveformTypeBean = new ArrayList<>();
    private List<CommentBean> fulWayBean = new ArrayList<>();
    private List<CommentBean> engineBrandBean = new ArrayList<>();
    /**
     * Holds photo locations, with index 0 used as the cover image. The size feeds the "n/20张"
     * counter and the photo check in savaDatas. The list is either rebuilt from the detail
     * response or replaced wholesale by the result of request 116.
     */
    private ArrayList<String> pathes = new ArrayList<>();
    /**
     * Holds file ids that run parallel to pathes. It is sent to and returned by
     * SelectCarPicActivity together with pathes.
     */
    private ArrayList<String> fileIds = new ArrayList<>();

    /**
     * Holds the request body that is built up across the whole screen. It is created in setUI
     * before initView, any presenter call or any watcher can write into it.
     */
    private AddMyCarParamBean addMyCarParamBean = null;

    /**
     * Sets the upper bound used by the car-length watcher. totalAmountStr is the last text the
     * watcher accepted, and the watcher falls back to it when a value goes out of range.
     */
    private double totalAmount=100;
    private String totalAmountStr="100";
    /**
     * Guards against re-entry in the car-length watcher. Clearing and appending to the Editable
     * fires afterTextChanged again, and while this is false that nested call does nothing.
     */
    private boolean flag = true;
    /**
     * Set to 1 by the save button and 2 by the commit button just before savaDatas runs.
     * getAddMyCarSuccess reads it to choose what happens after a successful update.
     */
    private int type=1;

    @Override
    public void setUI(Bundle savedInstanceState) {
        // ADJUST_PAN pans the window so the focused field stays visible, instead of resizing the
        // layout when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_add_my_car);
        ButterKnife.bind(this);
        setTitle("修改");
        btnSave.setVisibility(View.VISIBLE);

        // The bean must exist before initView and before any presenter or watcher callback writes
        // into it.
        addMyCarParamBean = new AddMyCarParamBean();
        initView();
        // The numbers 1, 4 and 5 match the branches in getCommentListDataSuccess that pick the
        // target list. Code 2 (drive form) is requested later, once the vehicle model is known.
        new CommentDictionPresenterImp(this).getVehicleType(this, 1);
        new CommentDictionPresenterImp(UpdateMyCarActivity.this).getFulWayType(UpdateMyCarActivity.this, 4);
        new CommentDictionPresenterImp(UpdateMyCarActivity.this).getEngineBrandType(UpdateMyCarActivity.this, 5);
        // Only truckBaseId is taken from this extra; every field shown on the form comes from the
        // fresh detail request.
        MainCarBean  mainCarBean = (MainCarBean) getIntent().getSerializableExtra("mainCarBean");
        if(mainCarBean!=null) {
            // The loading dialog is closed by getCarDetailSuccess or getCarDetailFaile.
            LoadDialog.show(this, "加载中...");
            new DetailCarPresenter(this).getCarDetail(this, mainCarBean.truckBaseId);
        }else {
            ToastUtils.showToast(this,"不可修改");
        }
        //车牌号有效性验证
        tvCarNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This listener also fires when initData sets the loaded plate. That plate is
                // therefore checked too, and truckBaseId is assigned before the plate is set.
                String licno = editable.toString().trim();
                if (!BaseUtil.isEmpty(licno)) {
                    // The plate must have exactly seven characters. The first comes from a listed
                    // character set or A-Z, the second is an uppercase letter, the next four are
                    // uppercase letters or digits, and the last is an uppercase letter, a digit or
                    // one of five listed characters. For example, "AB12345" matches.
                    Pattern pattern = Pattern.compile("^[\u4eac\u6d25\u6caa\u6e1d\u5180\u8c6b\u4e91\u8fbd\u9ed1\u6e58\u7696\u9c81\u65b0\u82cf\u6d59\u8d63\u9102\u6842\u7518\u664b\u8499\u9655\u5409\u95fd\u8d35\u7ca4\u9752\u85cf\u5ddd\u5b81\u743c\u4f7f\u9886A-Z]{1}[A-Z]{1}[A-Z0-9]{4}[A-Z0-9\u6302\u5b66\u8b66\u6e2f\u6fb3]{1}$");
                    Matcher matcher = pattern.matcher(licno);
                    if (matcher.matches()) {
                        // Only text that matches the full pattern is sent to the server, which
                        // avoids a request for every partial keystroke. The answer arrives in
                        // checkLiscno together with this vehicle's own id.
                        new AddMyCarPresenterImp(UpdateMyCarActivity.this).checkLiscno(UpdateMyCarActivity.this, licno, addMyCarParamBean.truckBaseId);
                    }
                }
            }
        });
    }

    /**
     * Copies a detail response into both the visible fields and the request bean. Later edits then
     * only need to overwrite the values the user changes.
     */
    private void initData(MainCarBean mainCarBean) {
        // Clearing first keeps a repeated load from appending duplicate photos.
        pathes.clear();
        fileIds.clear();
        if (mainCarBean.fileStorageList != null && mainCarBean.fileStorageList.size() > 0) {
            for (FileBean filebean : mainCarBean.fileStorageList) {
                // Each server path is prefixed with the image_url string resource, and its id is
                // kept at the same index in fileIds.
                pathes.add(getString(R.string.image_url) + filebean.path);
                     fileIds.add(filebean.id);
            }
            Glide.with(this).load(pathes.get(0)).into(ivCarPicture);
            // The counter shows how many photos the server returned, for example "3/20张".
            tvCarPicNum.setText(mainCarBean.fileStorageList.size() + "/20张");
        }
        if (mainCarBean.vehicleBrand != null)
            addMyCarParamBean.vehicleBrandId = mainCarBean.vehicleBrand.id;
        if (mainCarBean.vehicleSeries != null)
            addMyCarParamBean.vehicleSeriesId = mainCarBean.vehicleSeries.id;
        if (mainCarBean.vehicleModel != null)
            addMyCarParamBean.vehicleModelId = mainCarBean.vehicleModel.id;
        // truckBaseId is assigned before the plate text is set below, so the plate check fired by
        // that setText already carries this vehicle's id.
        addMyCarParamBean.truckBaseId = mainCarBean.id;
        tvBusssInsurancedate.setText(BaseUtil.isEmpty(mainCarBean.businessInsuranceDate) ? "" : mainCarBean.businessInsuranceDate);
        addMyCarParamBean.businessInsuranceDate =mainCarBean.businessInsuranceDate;

        tvCarNum.setText(BaseUtil.isEmpty(mainCarBean.licenceNo) ? "" : mainCarBean.licenceNo);

        // A mileage of zero or less is shown as an empty field rather than "0".
        tvDrivingKm.setText(mainCarBean.drivingKm > 0 ? mainCarBean.drivingKm + "" : "");

        // Brand, series and model names are joined here with no separator, whereas the result of
        // request 112 joins them with spaces.
        StringBuilder stringBuilder = new StringBuilder();
        if (mainCarBean.vehicleBrand != null) {
            stringBuilder.append(mainCarBean.vehicleBrand.name);
            addMyCarParamBean.vehicleBrandId = mainCarBean.vehicleBrand.id;
        }

        if (mainCarBean.vehicleSeries != null) {
            stringBuilder.append(mainCarBean.vehicleSeries.name);
            addMyCarParamBean.vehicleSeriesId = mainCarBean.vehicleSeries.id;
        }

        if (mainCarBean.vehicleModel != null) {
            addMyCarParamBean.vehicleModelId = mainCarBean.vehicleModel.id;
            stringBuilder.append(mainCarBean.vehicleModel.name);
            // The model name decides the drive-form row. "自卸车" loads the drive-form list with
            // "dumpTruck" and "牵引车" loads it with "tractor", both under type code 2; any other
            // model hides the row.
            if (mainCarBean.vehicleModel.name.equals("自卸车")) {
                rlDriveformType.setVisibility(View.VISIBLE);
                new CommentDictionPresenterImp(this).getDriveformType(this, 2, "dumpTruck");
            } else if (mainCarBean.vehicleModel.name.equals("牵引车")) {
                rlDriveformType.setVisibility(View.VISIBLE);
                new CommentDictionPresenterImp(this).getDriveformType(this, 2, "tractor");
            } else
                rlDriveformType.setVisibility(View.GONE);

        }

        tvType.setText(BaseUtil.isEmpty(stringBuilder.toString()) ? "" : stringBuilder.toString());

        // Province, city and county are concatenated the same way, and each id is stored in the
        // bean as it is found.
        StringBuilder citsy = new StringBuilder();

        if (mainCarBean.organizationProvince != null) {
            addMyCarParamBean.provinceId =mainCarBean.organizationProvince.id;
            citsy.append(mainCarBean.organizationProvince.name);
        }
        if (mainCarBean.organizationCity != null) {
            addMyCarParamBean.cityId = mainCarBean.organizationCity.id;
            citsy.append(mainCarBean.organizationCity.name);
        }
        if (mainCarBean.organizationCounty != null) {
            addMyCarParamBean.districtid = mainCarBean.organizationCounty.id;
            citsy.append(mainCarBean.organizationCounty.name);
        }

        tvAddress.setText(BaseUtil.isEmpty(citsy.toString()) ? "" : citsy.toString());
        // 年检日期
        addMyCarParamBean.licenceDate =mainCarBean.licenceDate;
        tvLicencedate.setText(mainCarBean.licenceDate);
        //交强险日期
        addMyCarParamBean.insuranceDate =mainCarBean.insuranceDate;
        tvInsurancedate.setText(mainCarBean.insuranceDate);
        //试运行日期
        addMyCarParamBean.trialDate = mainCarBean.trialDate;
        tvTrialdate.setText(mainCarBean.trialDate);
        // trailer is a nullable Boolean. When it is null the bean's value is left as it was and
        // the field is shown blank.
        if (mainCarBean.trailer != null) {
            addMyCarParamBean.trailer = mainCarBean.trailer;
            if (mainCarBean.trailer)
                tvTrailer.setText("是");
            else
                tvTrailer.setText("否");
        } else
            tvTrailer.setText("");
        if (mainCarBean.vehicleType != null){
            addMyCarParamBean.vehicleTypeId = mainCarBean.vehicleType.id;
            tvVehicleType.setText(mainCarBean.vehicleType.name);
        }
        tvAxleno.setText(mainCarBean.axleNo);
        // The price is displayed through doubleValue, so a stored 25 appears as "25.0".
        tvExpectedPrice.setText("" + mainCarBean.expectedPrice.doubleValue());
    // 燃料种类
        if (mainCarBean.fuelWay != null) {
            addMyCarParamBean.fuelWayId = mainCarBean.fuelWay.id;
            etFuelWay.setText(mainCarBean.fuelWay.name);
        }

        if (mainCarBean.driveForm != null) {
            addMyCarParamBean.driveFormId = mainCarBean.driveForm.id;
            tvDriveForm.setText(mainCarBean.driveForm.name);
        }

        etHorsepower.setText(mainCarBean.horsepower);
        if (mainCarBean.engineBrand != null) {
            addMyCarParamBean.engineBrandId = mainCarBean.engineBrand.id;
            etEngineBrand.setText(mainCarBean.engineBrand.name);
        }
        etEmissionStand.setText(mainCarBean.emissionStand);
        etCarLength.setText(mainCarBean.carLength);
        etSpeedRatio.setText(mainCarBean.speedRatio);
        etTare.setText(mainCarBean.tare);
        etGear.setText(mainCarBean.gear);
        LoadDialog.dismiss(UpdateMyCarActivity.this);
    }

    /**
     * Fills the trailer options, relabels the commit button and installs the car-length watcher
     * that clamps the value and limits its decimals.
     */
    private void initView() {
        isYesOrNo.add(new CommentBean("是"));
        isYesOrNo.add(new CommentBean("否"));

        btnCommit.setText("立即卖车");

        etCarLength.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text is ignored. The flag check stops the rewrite below from processing
                // its own change.
                if (!TextUtils.isEmpty(editable.toString()) && flag) {
                    String temp = editable.toString();
                    int posDot = temp.indexOf(".");
                    // Text that ends with a dot is left alone so the user can keep typing
                    // decimals. For "12.", posDot is 2 and the length minus one is also 2, so the
                    // check is skipped. Text with no dot has posDot of -1 and always proceeds.
                    if (posDot != editable.length() - 1) {
                        double result = Double.parseDouble(editable.toString());
                        // A value above 100 or below 1 is replaced with the last accepted text.
                        // After "12" is accepted, typing "120" gives 120 > 100, so the field
                        // reverts to "12" and a toast appears.
                        if (result > totalAmount) {
                            temp = totalAmountStr;
                            ToastUtils.showToast(UpdateMyCarActivity.this, "最大值为100");
                        }
                        if (result < 1) {
                            temp = totalAmountStr;
                            ToastUtils.showToast(UpdateMyCarActivity.this, "最小值为1");
                        }
                        //修改完成赋值
                        flag = false;
                        // Clearing and appending fire this listener again, and flag is false
                        // during that time so the nested call returns at once.
                        editable.clear();
                        if (posDot > 0) {
                            // Anything past two decimal places is cut off. For "12.345", posDot is
                            // 2 and 6 − 2 − 1 = 3 > 2, so the text becomes substring(0, 5), which
                            // is "12.34".
                            if ((temp.length() - posDot - 1) > 2) {
                                temp = temp.substring(0, posDot + 3);
                            }
                        }
                        editable.append(temp);
                        // Whatever ends up in the field, whether kept or reverted, becomes the
                        // fallback for the next out-of-range entry.
                        totalAmountStr = editable.toString();
                        flag = true;
                    }
                }
            }
        });
    }

    /**
     * Dispatches taps on the form rows and buttons. Each picker callback writes its chosen id or
     * date into addMyCarParamBean at once, while child activities report back through
     * onActivityResult.
     */
    @OnClick({R.id.rl_car_type, R.id.rl_vehicle_type, R.id.rl_car_address, R.id.iv_car_picture, R.id.btn_commit, R.id.rl_trailer, R.id.btn_save, R.id.rl_fuelWay, R.id.rl_driveForm, R.id.rl_licencedate, R.id.rl_trialdate, R.id.rl_insurancedate, R.id.rl_busss_insurancedate, R.id.rl_engineBrand})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // type must be set before savaDatas so that the asynchronous success callback
                // knows which button started the update.
                type=2;
                savaDatas();
                break;
            case R.id.btn_save:
                type=1;
                savaDatas();

                break;
            case R.id.iv_car_picture://车辆图片
                Bundle bundle = new Bundle();
                // The current photo lists and original file ids are handed to the picker, and the
                // result of request 116 replaces all three.
                bundle.putStringArrayList("paths", pathes);
                bundle.putStringArrayList("fileIds", fileIds);
                bundle.putString("truckBaseOriginalFileIds", addMyCarParamBean.truckBaseOriginalFileIds);
                startActivityForResult(SelectCarPicActivity.class, bundle, 116);
                break;
            case R.id.rl_vehicle_type://用车类型
                BaseUtil.showOptionsPickerView(this, userTypeBean, tvVehicleType, new BaseUtil.SelectOptionsPickerViewClick() {
                    @Override
                    public void selectOptionsPicker(String name, long id) {
                        addMyCarParamBean.vehicleTypeId = id;
                    }
                });
                break;
            case R.id.rl_car_type://品牌 型号 选择车型
                BaseUtil.hintKb(this);
                // Request 112 comes back with brand, series and model beans, which are handled in
                // onActivityResult.
                startActivityForResult(new Intent(this, SelectCarTypeActivity.class), 112);

                break;

            case R.id.rl_car_address://运营地址： 车辆所属 选择地区城市
                BaseUtil.hintKb(this);
                // isShowThird is passed as true, and the 107 handler reads three levels: province,
                // city and district.
                startActivityForResult(new Intent(this, SelectCityActivity.class).putExtra("isShowThird", true), 107);
                break;
            case R.id.rl_trailer://是否挂车选择
                BaseUtil.showOptionsPickerView(UpdateMyCarActivity.this, isYesOrNo, tvTrailer, new BaseUtil.SelectOptionsPickerViewClick() {
                    @Override
                    public void selectOptionsPicker(String groupName, long id) {
                        if (groupName.equals("是"))
                            addMyCarParamBean.trailer = true;
                        else
                            addMyCarParamBean.trailer = false;
                    }
                });
                break;
            case R.id.rl_fuelWay://燃料种类
                BaseUtil.showOptionsPickerView(this, fulWayBean, etFuelWay, new BaseUtil.SelectOptionsPickerViewClick() {
                    @Override
                    public void selectOptionsPicker(String groupName, long id) {
                        addMyCarParamBean.fuelWayId = id;
                    }
                });
                break;
            case R.id.rl_licencedate://上次年检日期
                // The last-inspection date uses its own picker method, while the insurance and
                // trial dates below share showsTimePickerView.
                BaseUtil.showslicenceDatePickerView(this, tvLicencedate, new BaseUtil.SelectTimeClick() {
                    @Override
                    public void selectTime(String time) {
                        addMyCarParamBean.licenceDate = time;
                    }
                });
                break;
            case R.id.rl_insurancedate://交强险到期日期
                BaseUtil.showsTimePickerView(this, tvInsurancedate, new BaseUtil.SelectTimeClick() {
                    @Override
                    public void selectTime(String time) {
                        addMyCarParamBean.insuranceDate = time;
                    }
                });
                break;
            case R.id.rl_busss_insurancedate://商业保险险到期日期
                BaseUtil.showsTimePickerView(this, tvBusssInsurancedate, new BaseUtil.SelectTimeClick() {
                    @Override
                    public void selectTime(String time) {
                        addMyCarParamBean.businessInsuranceDate = time;
                    }
                });
                break;
            case R.id.rl_trialdate://试运行日期
                BaseUtil.showsTimePickerView(this, tvTrialdate, new BaseUtil.SelectTimeClick() {
                    @Override
                    public void selectTime(String time) {
                        addMyCarParamBean.trialDate = time;
                    }
                });
                break;
            case R.id.rl_driveForm://驱动形式
                BaseUtil.showOptionsPickerView(this, driveformTypeBean, tvDriveForm, new BaseUtil.SelectOptionsPickerViewClick() {
                    @Override
                    public void selectOptionsPicker(String groupName, long id) {
                        addMyCarParamBean.driveFormId = id;
                    }
                });
                break;
            case R.id.rl_engineBrand://发动机品牌类型
                BaseUtil.showOptionsPickerView(this, engineBrandBean, etEngineBrand, new BaseUtil.SelectOptionsPickerViewClick() {
                    @Override
                    public void selectOptionsPicker(String groupName, long id) {
                        addMyCarParamBean.engineBrandId = id;
                    }
                });
                break;
        }
    }

    /**
     * Validation runs in a fixed order. A non-empty plate must match the pattern; the photo hint
     * is recoloured; the required fields are flagged; the length is capped; then missing fields
     * are reported before missing photos. An empty plate skips the format check.
     */
    private void savaDatas() {
        String licenceNo = tvCarNum.getText().toString().trim();
        if (!BaseUtil.isEmpty(licenceNo)) {
            Pattern pattern = Pattern.compile("^[\u4eac\u6d25\u6caa\u6e1d\u5180\u8c6b\u4e91\u8fbd\u9ed1\u6e58\u7696\u9c81\u65b0\u82cf\u6d59\u8d63\u9102\u6842\u7518\u664b\u8499\u9655\u5409\u95fd\u8d35\u7ca4\u9752\u85cf\u5ddd\u5b81\u743c\u4f7f\u9886A-Z]{1}[A-Z]{1}[A-Z0-9]{4}[A-Z0-9\u6302\u5b66\u8b66\u6e2f\u6fb3]{1}$");
            Matcher matcher = pattern.matcher(licenceNo);
            if (!matcher.matches()) {
                ToastUtils.showToast(this, "车牌号格式不对！");
                return;
            }
        }

        // The hint turns red as soon as no photos exist, but the "add photos" message only appears
        // once all required fields are filled.
        boolean isPic=false;
        if (pathes.size()==0) {
            tvPicHint.setTextColor(getResources().getColor(R.color.c_ff1a13));
        }else {
            isPic=true;
            tvPicHint.setTextColor(getResources().getColor(R.color.c999999));
        }

        // Each check is its own statement, so all five are called before the combined test below,
        // and none is skipped by the short-circuit of ||.
        boolean istype= BaseUtil.isShowRed(tvType,this);
        boolean isaddress= BaseUtil.isShowRed(tvAddress,this);
        boolean isLicencedates= BaseUtil.isShowRed(tvLicencedate,this);
        boolean isAxlenos= BaseUtil.isShowRed(tvAxleno,this);
        boolean isExpectedPrices= BaseUtil.isShowRed(tvExpectedPrice,this);


        String length = etCarLength.getText().toString().trim();
        // This repeats the watcher's upper bound at submit time and returns before any
        // required-field message is shown.
        if (!BaseUtil.isEmpty(length)&& Double.valueOf(length) > 100) {
            ToastUtils.showToast(this, "只允许输入100以内的长度");
            return;
        }

        if(istype||isaddress||isLicencedates||isAxlenos||isExpectedPrices){
            ToastUtils.showToast(this, R.string.all_info);
        }else{

            if (isPic) {
                LoadDialog.show(this, "提交中...");
                // Photo paths are turned into File objects by FileUtils. The dialog shown just
                // above is closed in getAddMyCarSuccess or getAddMyCarFailer.
                List<File> compressFile = FileUtils.filesPathToFiles(pathes, this);

                saveData(compressFile, licenceNo);

            }else {
                ToastUtils.showToast(this, "请添加卡车图片");

            }
        }
    }

    /**
     * Copies the free-text fields into the bean just before sending. Picker, date and region
     * values are already in the bean from their own callbacks.
     */
    private void saveData(List<File> fileList, String licenceNo) {
        addMyCarParamBean.licenceNo = licenceNo;
        addMyCarParamBean.axleNo =tvAxleno.getText().toString().trim();
        addMyCarParamBean.drivingKm = tvDrivingKm.getText().toString().trim();
        addMyCarParamBean.expectedPrice = tvExpectedPrice.getText().toString().trim();
        addMyCarParamBean.horsepower = etHorsepower.getText().toString().trim();
        addMyCarParamBean.emissionStand = etEmissionStand.getText().toString().trim();
        addMyCarParamBean.carLength = etCarLength.getText().toString().trim();
        addMyCarParamBean.speedRatio = etSpeedRatio.getText().toString().trim();
        addMyCarParamBean.tare = etTare.getText().toString().trim();
        addMyCarParamBean.gear = etGear.getText().toString().trim();
        // The result comes back in getAddMyCarSuccess or getAddMyCarFailer.
        new AddMyCarPresenterImp(this).updateMyCar(this, addMyCarParamBean, fileList);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled child activity leaves the form
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 112) {

                // The three beans are brand, series and model, in that order, and their ids
                // replace the loaded ones.
                CommentBean fristCommentBean = (CommentBean) data.getSerializableExtra("fristCommentBean");
                CommentBean secondComeBean = (CommentBean) data.getSerializableExtra("secondComeBean");
                CommentBean thirdComBean = (CommentBean) data.getSerializableExtra("thirdComBean");

                addMyCarParamBean.vehicleBrandId = fristCommentBean.id;
                addMyCarParamBean.vehicleSeriesId = secondComeBean.id;
                addMyCarParamBean.vehicleModelId = thirdComBean.id;
                tvType.setText(fristCommentBean.name + " " + secondComeBean.name + " " + thirdComBean.name);
                // The drive-form options depend on the model, so the previous choice is reset to 0
                // and blanked before the list is requested again for the new model.
                addMyCarParamBean.driveFormId = 0L;
                tvDriveForm.setText("");
                if (thirdComBean.name.equals("自卸车")) {
                    rlDriveformType.setVisibility(View.VISIBLE);
                    new CommentDictionPresenterImp(this).getDriveformType(this, 2, "dumpTruck");
                } else if (thirdComBean.name.equals("牵引车")) {
                    rlDriveformType.setVisibility(View.VISIBLE);
                    new CommentDictionPresenterImp(this).getDriveformType(this, 2, "tractor");
                } else
                    rlDriveformType.setVisibility(View.GONE);

            } else if (requestCode == 107) {
                CommentBean fristCommentBean = (CommentBean) data.getSerializableExtra("fristCommentBean");
                CommentBean secondComeBean = (CommentBean) data.getSerializableExtra("secondComeBean");
                CommentBean thirdComBean = (CommentBean) data.getSerializableExtra("thirdComBean");

                addMyCarParamBean.provinceId = fristCommentBean.id;
                addMyCarParamBean.cityId = secondComeBean.id;
                addMyCarParamBean.districtid = thirdComBean.id;
                tvAddress.setText(fristCommentBean.name + " " + secondComeBean.name + " " + thirdComBean.name);
            } else if (requestCode == 116) {
                // The photo lists are replaced entirely by the picker's returned lists, and the
                // original file ids are kept for the next time the picker is opened.
                pathes.clear();
                pathes = data.getStringArrayListExtra("paths");
                addMyCarParamBean.truckBaseOriginalFileIds = data.getStringExtra("truckBaseOriginalFileIds");
                fileIds = data.getStringArrayListExtra("fileIds");
                if (pathes != null && pathes.size() > 0) {
                    String path = pathes.get(0);
                    if (path.startsWith("http")) {
                        Glide.with(this).load(path).into(ivCarPicture);
                    } else {
                        if (path.startsWith("/")) {
                            Glide.with(this).load("file://" + path).into(ivCarPicture);
                        }
                    }

                    tvCarPicNum.setText(pathes.size() + "/20张");
                } else {
                    // With no photos, the upload icon and a "0/20张" counter are restored.
                    ivCarPicture.setImageResource(R.mipmap.icon_upload);
                    tvCarPicNum.setText("0/20张");
                }

            }else if (requestCode == 117) {
                // When the sell screen returns OK, this screen passes sell=true up to its caller
                // and closes, so both steps are reported in one result.
                Intent intent=new Intent();
                intent.putExtra("sell",true);
                setResult(RESULT_OK,intent);
                finish();
            }
        }
    }

    /**
     * With type 1 the screen toasts and finishes with OK. With type 2 it sets OK but stays open
     * and starts SellMyCarActivity with the same MainCarBean extra; that screen's OK result is
     * handled as request 117.
     */
    @Override
    public void getAddMyCarSuccess(Void aVoid) {
        LoadDialog.dismiss(this);
        if(type==1) {
            ToastUtils.showToast(this, "提交成功");
            setResult(RESULT_OK);
            finish();
        }else if(type==2){
            setResult(RESULT_OK);
            Bundle bundle1 = new Bundle();
            bundle1.putSerializable("mainCarBean", getIntent().getSerializableExtra("mainCarBean"));
            startActivityForResult(SellMyCarActivity.class, bundle1, 117);
        }
    }

    @Override
    public void getAddMyCarFailer(String msg) {
        LoadDialog.dismiss(this);
        ToastUtils.showToast(this, msg);
    }

    /**
     * The type code selects the target list: 1 for vehicle type, 2 for drive form, 4 for fuel and
     * 5 for engine brand. A null or empty response leaves the previous list in place, and a
     * non-empty one replaces the field's reference.
     */
    @Override
    public void getCommentListDataSuccess(List<CommentBean> data, int type) {
        if (data != null && data.size() != 0) {
            if (type == 1) {
                userTypeBean.clear();
                userTypeBean = data;

            } else if (type == 2) {
                driveformTypeBean.clear();
                driveformTypeBean = data;

            } else if (type == 4) {
                fulWayBean.clear();
                fulWayBean = data;

            }else if (type == 5) {
                engineBrandBean.clear();
                engineBrandBean = data;

            }

        }
    }
    /**
     * false means the plate is already registered. true produces no message.
     */
    @Override
    public void checkLiscno(Boolean licno) {
        if (!licno) {
            ToastUtils.showToast(this, "该车号已添加,不可再添加");
        }
    }

    /**
     * Only shows the message and closes no loading dialog.
     */
    @Override
    public void getFailer(String msg) {
        ToastUtils.showToast(this, msg);
    }

    /**
     * Closes the dialog opened in setUI, then fills the form.
     */
    @Override
    public void getCarDetailSuccess(MainCarBean mainCarBean) {
        LoadDialog.dismiss(this);
        initData(mainCarBean);

    }

    @Override
    public void getCarDetailFaile(String msg) {
        // On failure the form stays empty and the message is shown.
        LoadDialog.dismiss(this);
        ToastUtils.showToast(this, msg);
    }
}
