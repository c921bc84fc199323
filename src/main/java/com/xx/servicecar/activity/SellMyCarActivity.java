/*
 * Runs a form for putting a truck up for sale. The form starts blank, or is filled from an
 * existing vehicle's server detail when a car comes from the launching intent or from the
 * title-bar selection screen. On start, the dictionary lists for the pickers are requested through
 * CommentDictionPresenterImp and come back in getCommentListDataSuccess, keyed by a type number.
 * Picker, date and sub-screen callbacks write ids and dates straight into the shared
 * AddMyCarParamBean, while free-text fields are copied into it only at submit time in sellCarData.
 * Submit validates the form in onClick, turns the picture paths into files and passes the bean and
 * files to SellMyCarPresenterImp, whose result either closes the screen or shows the error.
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
import com.xx.servicecar.presenter.CommentDictionPresenterImp;
import com.xx.servicecar.presenter.DetailCarPresenter;
import com.xx.servicecar.presenter.SellMyCarPresenterImp;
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
import java.util.regex.Pattern;

import xx.com.sidebar.model.CommentBean;
import xx.com.sidebar.model.FileBean;

/**
 * Acts as the view for three presenters: dictionary lists, the sell submission and the car detail
 * load. Each presenter gets this instance and calls back into it, so the fields below are the only
 * state those callbacks share.
 */
public class SellMyCarActivity extends BaseActivity implements CommentListDataView, AddMyCarView ,DetailCarView {
    @BindView(R.id.rl_car_info)
    RelativeLayout rlCarInfo;
    @BindView(R.id.iv_car_picture)
    ImageView ivCarPicture;
    @BindView(R.id.et_car_num)
    EditText etCarNum;
    @BindView(R.id.tv_licencedate)
    TextView tvLicencedate;
    @BindView(R.id.rl_licencedate)
    RelativeLayout rlLicencedate;
    @BindView(R.id.tv_insurancedate)
    TextView tvInsurancedate;
    @BindView(R.id.rl_insurancedate)
    RelativeLayout rlInsurancedate;
    @BindView(R.id.tv_trialdate)
    TextView tvTrialdate;
    @BindView(R.id.rl_trialdate)
    RelativeLayout rlTrialdate;
    @BindView(R.id.tv_busss_insurancedate)
    TextView tvBusssInsurancedate;
    @BindView(R.id.rl_car_type)
    RelativeLayout rlCarType;
    @BindView(R.id.rl_car_address)
    RelativeLayout rlCarAddress;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_axleno)
    EditText tvAxleno;
    @BindView(R.id.tv_drivingKm)
    CountEditView tvDrivingKm;
    @BindView(R.id.tv_expectedPrice)
    CountEditView tvExpectedPrice;
    @BindView(R.id.rl_vehicle_type)
    RelativeLayout rlVehicleType;
    @BindView(R.id.rl_trailer)
    RelativeLayout rlTrailer;
    @BindView(R.id.rl_car_infos)
    LinearLayout rlCarInfos;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.rl_driveForm)
    RelativeLayout rlDriveformType;
    @BindView(R.id.et_emissionStand)
    EditText etEmissionStand;
    @BindView(R.id.et_gear)
    EditText etGear;
    @BindView(R.id.et_tare)
    CountEditView etTare;
    @BindView(R.id.et_other_info)
    EditText etOtherInfo;
    @BindView(R.id.tv_car_pic_num)
    TextView tvCarPicNum;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.tv_price_hint)
    TextView tvPriceHint;
    @BindView(R.id.tv_pic_hint)
    TextView tvPicHint;
    @BindView(R.id.tv_driveForm)
    TextView tvDriveForm;
    @BindView(R.id.tv_sellcar_method)
    TextView tvSellcarMethod;
    @BindView(R.id.rl_sellcar_method)
    RelativeLayout rlSellcarMethod;
    @BindView(R.id.rl_sellcar_method_hint)
    TextView rlSellcarMethodHint;
    @BindView(R.id.et_car_info)
    EditText etCarInfo;
    @BindView(R.id.tv_vehicle_type)
    TextView tvVehicleType;
    @BindView(R.id.tv_trailer)
    TextView tvTrailer;
    @BindView(R.id.et_horsepower)
    EditText etHorsepower;
    @BindView(R.id.et_engineBrand)
    TextView etEngineBrand;
    @BindView(R.id.et_fuelWay)
    TextView etFuelWay;
    @BindView(R.id.et_carLength)
    EditText etCarLength;
    @BindView(R.id.et_speedRatio)
    EditText etSpeedRatio;
    /**
     * Fixed two-item yes/no list for the trailer picker. The trailer callback compares the chosen
     * name against the first item's text, so that callback and this list must use the same
     * strings.
     */
    private ArrayList<CommentBean> isYesOrNo = new ArrayList<>();
    /**
     * Tracks whether the advanced section rlCarInfos is shown. It starts collapsed and flips on
     * each tap of rl_car_info.
     */
    private boolean isExpend = false;
    /**
     * Picker lists, each replaced in getCommentListDataSuccess by type: 1 vehicle type, 2 drive
     * form, 3 sell method, 4 fuel way, 5 engine brand. Until a list arrives, its picker is given
     * an empty list.
     */
    private List<CommentBean> userTypeBean = new ArrayList<>();
    private List<CommentBean> driveformTypeBean = new ArrayList<>();
    private List<CommentBean> fulWayBean = new ArrayList<>();
    private List<CommentBean> engineBrandBean = new ArrayList<>();
    private List<CommentBean> sellCarMethodBean = new ArrayList<>();
    /**
     * Picture ids and paths are kept index by index in the same order. initData fills both from a
     * loaded car, and the picture screen returns replacements under request 116. A path is either
     * a full URL built from the image base string or a local file path.
     */
    private ArrayList<String> fileIds = new ArrayList<>();
    private ArrayList<String> pathes = new ArrayList<>();
    /**
     * Request body shared by every callback. It is created in setUI before any presenter call, so
     * callbacks always have it to write into, and sellCarData fills the remaining text fields just
     * before sending.
     */
    private AddMyCarParamBean sellMyCarParamBean = null;

    @Override
    public void setUI(Bundle savedInstanceState) {
        // Pan mode shifts the window so the focused field stays above the keyboard, instead of
        // resizing the long scrolling form.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_sell_car);
        ButterKnife.bind(this);
        setVisibelRightTv(R.string.selectcar);
        // Created before initView and before the detail request, because both start work whose
        // callbacks write into this bean.
        sellMyCarParamBean = new AddMyCarParamBean();
        initView();
        //修改卖车传过来的数据
        MainCarBean mainCarBean = (MainCarBean) getIntent().getSerializableExtra("mainCarBean");
        // The extra switches the screen into edit mode. A loading dialog is shown and the full
        // detail is fetched; it arrives in getCarDetailSuccess and is applied by initData.
        if (mainCarBean != null) {
            LoadDialog.show(this, "加载中...");
            new DetailCarPresenter(this).getCarDetail(this, mainCarBean.truckBaseId);
        }
    }

    /**
     * Sets fixed texts, prefills contact name and phone, starts four dictionary requests and
     * installs the car length watcher. The drive form list (type 2) is not requested here; it is
     * loaded only once a model is known, in initData or onActivityResult.
     */
    private void initView() {
        isYesOrNo.add(new CommentBean("是"));
        isYesOrNo.add(new CommentBean("否"));
        setTitle(R.string.title_sellcar);
        btnCommit.setText("立即卖车");
        BaseUtil.setNameAndPhone(this, etName, etPhone);
        // Each request passes a type number that returns with its result, which is how
        // getCommentListDataSuccess routes the list to the right field.
        new CommentDictionPresenterImp(this).getVehicleType(this, 1);
        new CommentDictionPresenterImp(this).getFindSellType(this, 3);
        new CommentDictionPresenterImp(this).getFulWayType(this, 4);
        new CommentDictionPresenterImp(this).getEngineBrandType(this, 5);
        // Keeps the car length between 1 and 100 with at most two decimals, rewriting the text as
        // the user types.
        etCarLength.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    // flag stops the rewrite below from recursing. Clearing and appending the
                    // Editable fire afterTextChanged again, and with flag false those nested calls
                    // do nothing.
                    if (flag) {
                        String temp = s.toString();
                        int posDot = temp.indexOf(".");
                        // A trailing dot, as in "12.", is left as typed so the user can go on to
                        // "12.5". A lone "." also returns here because its dot is at index 0,
                        // which is why submit must still refuse it.
                        if (posDot == s.length() - 1) {  //以小数点结尾时暂不处理
                            return;
                        }
                        double result = Double.parseDouble(s.toString());
                        // Out-of-range values are replaced by totalAmountStr, the last value
                        // written here, which starts as "100". Typing 1, 2, 3 accepts "1" and
                        // "12", then "123" exceeds 100 and becomes "12" with a toast. Typing "0"
                        // into the empty field is below 1 and becomes "100".
                        if (result > totalAmount) {
                            temp = totalAmountStr;
                            ToastUtils.showToast(SellMyCarActivity.this,"最大值为100");
                        }
                        if (result < 1) {
                            temp = totalAmountStr;
                            ToastUtils.showToast(SellMyCarActivity.this,"最小值为1");
                        }
                        flag = false;
                        s.clear();
                        // Trims to two decimals using the dot position of the typed text. "12.345"
                        // has posDot 2 and 6 - 2 - 1 = 3 decimals, so it becomes substring(0, 5) =
                        // "12.34".
                        if (posDot > 0) {
                            int decimals = temp.length() - posDot - 1;
                            if (decimals > 2) {
                                temp = temp.substring(0, posDot + 3);
                            }
                        }
                        s.append(temp);
                        // Stores the written value as the fallback for the next out-of-range
                        // entry. This includes text set by initData, since setText also runs this
                        // watcher.
                        totalAmountStr = s.toString();
                        flag = true;
                    }
                }
            }
        });
    }

    //点击事件
    @OnClick({R.id.rl_car_info, R.id.iv_car_picture, R.id.rl_licencedate, R.id.rl_insurancedate,
            R.id.rl_trialdate, R.id.rl_busss_insurancedate, R.id.rl_car_type, R.id.rl_car_address,
            R.id.rl_vehicle_type, R.id.rl_trailer, R.id.btn_commit, R.id.rl_driveForm,R.id.rl_sellcar_method,
            R.id.tv_title_Right,R.id.rl_fuelWay,R.id.rl_engineBrand})
    public void onClick(View view) {
        // Picker cases show a chooser over a TextView and store the chosen value into the bean
        // from its callback, so the shown text and the bean field change together. The address,
        // type, picture and existing-car screens answer through onActivityResult with the request
        // code given here.
        switch (view.getId()) {
            case R.id.rl_busss_insurancedate:
                BaseUtil.showsTimePickerView(SellMyCarActivity.this, tvBusssInsurancedate, new BaseUtil.SelectTimeClick() {
                    @Override
                    public void selectTime(String date) {
                        sellMyCarParamBean.businessInsuranceDate = date;
                    }
                });
                break;
            case R.id.rl_car_address:
                BaseUtil.hintKb(this);//隐藏界面软键盘
                // isShowThird asks the city screen for a third level. Its three returned beans
                // fill the province, city and district ids under request 107.
                startActivityForResult(new Intent(this, SelectCityActivity.class).putExtra("isShowThird", true), 107);
                break;
            case R.id.rl_car_info:
                if (isExpend) {
                    isExpend = false;
                    rlCarInfos.setVisibility(View.GONE);
                } else {
                    isExpend = true;
                    rlCarInfos.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl_car_type:
                BaseUtil.hintKb(this);//隐藏界面软键盘
                startActivityForResult(new Intent(this, SelectCarTypeActivity.class), 112);
                break;
            case R.id.rl_driveForm:
                BaseUtil.showOptionsPickerView(SellMyCarActivity.this, driveformTypeBean, tvDriveForm, new BaseUtil.SelectOptionsPickerViewClick() {
                    @Override
                    public void selectOptionsPicker(String name, long id) {
                        sellMyCarParamBean.driveFormId = id;
                    }
                });
                break;
            case R.id.rl_engineBrand:
                BaseUtil.showOptionsPickerView(SellMyCarActivity.this, engineBrandBean, etEngineBrand, new BaseUtil.SelectOptionsPickerViewClick() {
                    @Override
                    public void selectOptionsPicker(String name, long id) {
                        sellMyCarParamBean.engineBrandId = id;
                    }
                });
                break;
            case R.id.rl_fuelWay:
                BaseUtil.showOptionsPickerView(SellMyCarActivity.this, fulWayBean, etFuelWay, new BaseUtil.SelectOptionsPickerViewClick() {
                    @Override
                    public void selectOptionsPicker(String name, long id) {
                        sellMyCarParamBean.fuelWayId = id;
                    }
                });
                break;
            case R.id.rl_insurancedate:
                BaseUtil.showsTimePickerView(SellMyCarActivity.this, tvInsurancedate, new BaseUtil.SelectTimeClick() {
                    @Override
                    public void selectTime(String date) {
                        sellMyCarParamBean.insuranceDate = date;
                    }
                });
                break;
            case R.id.rl_licencedate:
                BaseUtil.showslicenceDatePickerView(SellMyCarActivity.this, tvLicencedate, new BaseUtil.SelectTimeClick() {
                    @Override
                    public void selectTime(String date) {
                        sellMyCarParamBean.licenceDate = date;
                    }
                });
                break;
            case R.id.rl_sellcar_method:
                // Unlike the other pickers, this one also returns a display name, shown under the
                // field as a hint. An empty display name hides the hint rather than leaving an
                // earlier one visible.
                BaseUtil.showOptionsSellPickerView(SellMyCarActivity.this, sellCarMethodBean, tvSellcarMethod, new BaseUtil.SelectOptionsSellPickerViewClick() {
                    @Override
                    public void selectOptionsPicker(String name, long id, String displayname) {
                        sellMyCarParamBean.sellingTypeId = id;
                        if (!BaseUtil.isEmpty(displayname)) {
                            rlSellcarMethodHint.setText(displayname);
                            rlSellcarMethodHint.setVisibility(View.VISIBLE);
                        } else {
                            rlSellcarMethodHint.setVisibility(View.GONE);
                        }
                    }

                });
                break;
            case R.id.rl_trailer:
                BaseUtil.showOptionsPickerView(SellMyCarActivity.this, isYesOrNo, tvTrailer, new BaseUtil.SelectOptionsPickerViewClick() {
                    @Override
                    public void selectOptionsPicker(String name, long id) {
                        // The trailer flag comes from the chosen name, not the id, so it depends
                        // on the text of the isYesOrNo items.
                        if (name.equals("是")) {
                            sellMyCarParamBean.trailer = true;
                        } else {
                            sellMyCarParamBean.trailer = false;
                        }
                    }
                });
                break;
            case R.id.rl_trialdate:
                BaseUtil.showsTimePickerView(SellMyCarActivity.this, tvTrialdate, new BaseUtil.SelectTimeClick() {
                    @Override
                    public void selectTime(String date) {
                        sellMyCarParamBean.trialDate = date;
                    }
                });
                break;
            case R.id.rl_vehicle_type:
                BaseUtil.showOptionsPickerView(SellMyCarActivity.this, userTypeBean, tvVehicleType, new BaseUtil.SelectOptionsPickerViewClick() {
                    @Override
                    public void selectOptionsPicker(String name, long id) {
                        sellMyCarParamBean.vehicleTypeId = id;
                    }
                });
                break;
            // Checks run in a fixed order and stop at the first block: plate format, car length,
            // required vehicle fields, then contact, sell method and pictures. Each isShowRed
            // result is used as a failure flag, and any true value keeps the request from being
            // sent.
            case R.id.btn_commit:
                BaseUtil.hintKb(this);//隐藏界面软键盘
                //车辆信息
                String licenceNo = etCarNum.getText().toString().trim();//车牌号
                // The plate is optional, and only a non-empty value is checked. The pattern needs
                // exactly seven characters: a province character or letter, one letter, four
                // letters or digits, and a final letter, digit or one of the listed suffix
                // characters.
                if (!BaseUtil.isEmpty(licenceNo)) {
                    Pattern pattern = Pattern.compile("^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z]{1}[A-Z]{1}[A-Z0-9]{4}[A-Z0-9挂学警港澳]{1}$");
                    if (!pattern.matcher(licenceNo).matches()) {
                        ToastUtils.showToast(SellMyCarActivity.this, "车牌号格式不对！");
                        // Leaving here skips every later check, so the picture hint colour and the
                        // red field marks are not refreshed for this tap.
                        break;
                    }
                }
                boolean isPic = false;
                // Pictures are required. An empty list turns the picture hint red and a non-empty
                // one restores grey, so the colour stays current across repeated taps.
                if (pathes.size() == 0) {
                    tvPicHint.setTextColor(getResources().getColor(R.color.c_ff1a13));
                } else {
                    isPic = true;
                    tvPicHint.setTextColor(getResources().getColor(R.color.c999999));
                }
                boolean iscontactPerson = BaseUtil.isShowRed(etName, this);//联系人
                String contactPhone = etPhone.getText().toString().trim();//联系人电话
                boolean iscontactPhone = BaseUtil.isShowRed(etPhone, this);
                // A phone that is not exactly 11 characters counts as invalid even if isShowRed
                // passed it; a 10-digit number fails here with its own toast.
                if (contactPhone.length() != 11) {
                    iscontactPhone = true;
                    ToastUtils.showToast(SellMyCarActivity.this, "请填写正确手机号码");
                    etPhone.setHintTextColor(getResources().getColor(R.color.c_ff1a13));
                }
                boolean istype = BaseUtil.isShowRed(tvType, this);//品牌型号必填
                boolean isaddress = BaseUtil.isShowRed(tvAddress, this);//所在地必填
                boolean isLicencedates = BaseUtil.isShowRed(tvLicencedate, this);//上牌日期必填
                boolean isAxlenos = BaseUtil.isShowRed(tvAxleno, this);//轴数
                boolean isExpectedPrices = BaseUtil.isShowRed(tvExpectedPrice, this);//期望价格必填
                boolean isSellcarMethod = BaseUtil.isShowRed(tvSellcarMethod, this);//卖车方式必填
                String  length=etCarLength.getText().toString().trim();
                // This length check runs before the required-field check, so an over-long length
                // is reported on its own and stops the submit. A lone "." that the watcher leaves
                // is no number and is refused the same way.
                if (!BaseUtil.isEmpty(length)&&(length.equals(".")||Double.valueOf(length)>100)) {
                    ToastUtils.showToast(SellMyCarActivity.this, "只允许输入100以内的长度");
                    break;
                }
                // Missing vehicle fields share one general toast.
                if (istype || isaddress || isLicencedates || isAxlenos ||
                        isExpectedPrices) {
                    ToastUtils.showToast(this, R.string.all_info);
                    break;
                }
                // These failures leave without a further toast. The phone case has already shown
                // one, and the others rely on the red marks and the picture hint set above.
                if (iscontactPerson || iscontactPhone || isSellcarMethod || !isPic) {
                    break;
                }

                // The dialog stays up until getAddMyCarSuccess or getAddMyCarFailer dismisses it.
                LoadDialog.show(this, "提交中...");
                // Turns the selected paths into files for upload; this happens only after every
                // check above has passed.
                List<File> compressFile = FileUtils.filesPathToFiles(pathes, this);
                sellCarData(compressFile, licenceNo);
                break;

            case R.id.iv_car_picture:
                // The picture screen gets the current paths, ids and original file ids so it can
                // show and edit the existing set. Its result returns as request 116.
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("paths", pathes);
                bundle.putStringArrayList("fileIds",fileIds);
                bundle.putString("truckBaseOriginalFileIds",sellMyCarParamBean.truckBaseOriginalFileIds);
                startActivityForResult(SelectCarPicActivity.class, bundle, 116);
                break;
            case R.id.tv_title_Right:
                // Chooses an existing vehicle to sell. The chosen car is loaded through request
                // 109, the same way as a car passed in the launching intent.
                startActivityForResult(new Intent(this, SelectSellCarListActivity.class),
                        109);
                break;
        }
    }

    /**
     * State for the car length watcher: the upper bound, the last written text used as the
     * fallback, and the guard that blocks nested rewrites.
     */
    private double totalAmount = 100;
    private String totalAmountStr = "100";
    private boolean flag = true;


    /**
     * Copies the trimmed free-text fields into the bean at submit time; picker and sub-screen
     * values are already there. Fields in the collapsed section are sent with whatever text they
     * hold.
     */
    private void sellCarData(List<File> fileList, String licenceNo) {
        sellMyCarParamBean.licenceNo = licenceNo;
        sellMyCarParamBean.axleNo = tvAxleno.getText().toString().trim();
        sellMyCarParamBean.drivingKm = tvDrivingKm.getText().toString().trim();
        sellMyCarParamBean.contactPerson = etName.getText().toString().trim();//联系人
        sellMyCarParamBean.contactPhone = etPhone.getText().toString().trim();//联系人电话
        sellMyCarParamBean.expectedPrice = tvExpectedPrice.getText().toString().trim();//期望价格
        //高级信息
        sellMyCarParamBean.horsepower = etHorsepower.getText().toString().trim();//马力
        sellMyCarParamBean.emissionStand = etEmissionStand.getText().toString().trim();
        sellMyCarParamBean.carLength = etCarLength.getText().toString().trim();//车辆长度
        sellMyCarParamBean.speedRatio = etSpeedRatio.getText().toString().trim();//速比
        sellMyCarParamBean.tare = etTare.getText().toString().trim();//自重
        sellMyCarParamBean.gear = etGear.getText().toString().trim();//档位
        sellMyCarParamBean.otherInfo = etOtherInfo.getText().toString().trim();
        sellMyCarParamBean.productInfo = etCarInfo.getText().toString().trim();
        // The presenter answers through getAddMyCarSuccess or getAddMyCarFailer.
        new SellMyCarPresenterImp(this).sellMyCar(this, sellMyCarParamBean, fileList);
    }

    /**
     * Fills both the visible form and the bean from a loaded car, so a submit with no edits
     * resends the same values. When a nested object is null, the matching bean id keeps whatever
     * value it had.
     */
    private void initData(MainCarBean mainCarBean){
        // Both lists are cleared first, so loading a second car through request 109 replaces the
        // first car's pictures instead of adding to them.
        pathes.clear();
        fileIds.clear();
        if (mainCarBean.fileStorageList != null && mainCarBean.fileStorageList.size() > 0) {
            for (FileBean filebean : mainCarBean.fileStorageList) {
                // The image base string is prefixed to each stored path, and ids are added in the
                // same order, so each index pairs a path with its id.
                pathes.add(getString(R.string.image_url) + filebean.path);
                fileIds.add(filebean.id);
            }
            Glide.with(this).load(pathes.get(0)).into(ivCarPicture);
            tvCarPicNum.setText(mainCarBean.fileStorageList.size() + "/20张");
        }
        tvBusssInsurancedate.setText(BaseUtil.isEmpty(mainCarBean.businessInsuranceDate) ? "" : mainCarBean.businessInsuranceDate);
        sellMyCarParamBean.businessInsuranceDate = mainCarBean.businessInsuranceDate;
        etCarNum.setText(BaseUtil.isEmpty(mainCarBean.licenceNo) ? "" : mainCarBean.licenceNo);
        // Setting truckBaseId ties this submission to the loaded vehicle.
        sellMyCarParamBean.truckBaseId = mainCarBean.id;
        // Brand, series and model names are joined without separators here, while the type screen
        // result in onActivityResult joins them with spaces.
        StringBuilder stringBuilder = new StringBuilder();
        if (mainCarBean.vehicleBrand != null) {
            stringBuilder.append(mainCarBean.vehicleBrand.name);
            sellMyCarParamBean.vehicleBrandId = mainCarBean.vehicleBrand.id;
        }
        if (mainCarBean.vehicleSeries != null) {
            stringBuilder.append(mainCarBean.vehicleSeries.name);
            sellMyCarParamBean.vehicleSeriesId = mainCarBean.vehicleSeries.id;
        }
        if (mainCarBean.vehicleModel != null) {
            sellMyCarParamBean.vehicleModelId = mainCarBean.vehicleModel.id;
            stringBuilder.append(mainCarBean.vehicleModel.name);
            // Only these two model names show the drive form row and load its list with the
            // matching key; any other model hides the row.
            if (mainCarBean.vehicleModel.name.equals("自卸车")) {//自卸车和牵引车显示驱动形式
                rlDriveformType.setVisibility(View.VISIBLE);
                new CommentDictionPresenterImp(this).getDriveformType(this, 2, "dumpTruck");
            } else if (mainCarBean.vehicleModel.name.equals("牵引车")) {
                rlDriveformType.setVisibility(View.VISIBLE);
                new CommentDictionPresenterImp(this).getDriveformType(this, 2, "tractor");
            } else {
                rlDriveformType.setVisibility(View.GONE);
            }
        }
        tvType.setText(BaseUtil.isEmpty(stringBuilder.toString()) ? "" : stringBuilder.toString());

        //所在地省市区
        StringBuilder citsy = new StringBuilder();
        if (mainCarBean.organizationProvince != null) {
            sellMyCarParamBean.provinceId = mainCarBean.organizationProvince.id;
            citsy.append(mainCarBean.organizationProvince.name);
        }
        if (mainCarBean.organizationCity != null) {
            sellMyCarParamBean.cityId = mainCarBean.organizationCity.id;
            citsy.append(mainCarBean.organizationCity.name);
        }
        if (mainCarBean.organizationCounty != null) {
            sellMyCarParamBean.districtid = mainCarBean.organizationCounty.id;
            citsy.append(mainCarBean.organizationCounty.name);
        }
        tvAddress.setText(BaseUtil.isEmpty(citsy.toString()) ? "" : citsy.toString());

        sellMyCarParamBean.licenceDate = mainCarBean.licenceDate;
        tvLicencedate.setText(mainCarBean.licenceDate);
        sellMyCarParamBean.insuranceDate = mainCarBean.insuranceDate;
        tvInsurancedate.setText(mainCarBean.insuranceDate);
        sellMyCarParamBean.trialDate = mainCarBean.trialDate;
        tvTrialdate.setText(mainCarBean.trialDate);
        // A null trailer means no answer. The text is then blanked and the bean keeps its previous
        // flag.
        if (mainCarBean.trailer != null) {
            sellMyCarParamBean.trailer = mainCarBean.trailer;
            if (mainCarBean.trailer) {
                tvTrailer.setText("是");
            } else {
                tvTrailer.setText("否");
            }
        } else {
            tvTrailer.setText("");
        }

        if (mainCarBean.vehicleType != null) {
            sellMyCarParamBean.vehicleTypeId = mainCarBean.vehicleType.id;
            tvVehicleType.setText(mainCarBean.vehicleType.name);
        }

        tvAxleno.setText(mainCarBean.axleNo);
        // Zero or negative mileage shows as an empty field instead of 0.
        tvDrivingKm.setText(mainCarBean.drivingKm>0?(mainCarBean.drivingKm+""):"");
        tvExpectedPrice.setText(mainCarBean.expectedPrice.doubleValue() + "");

        if (mainCarBean.driveForm != null) {
            sellMyCarParamBean.driveFormId = mainCarBean.driveForm.id;
            tvDriveForm.setText(mainCarBean.driveForm.name);//驱动形式
        }
        etHorsepower.setText(mainCarBean.horsepower);
        //发动机品牌
        if (mainCarBean.engineBrand != null) {
            sellMyCarParamBean.engineBrandId = mainCarBean.engineBrand.id;
            etEngineBrand.setText(mainCarBean.engineBrand.name);
        }
        //燃料类型
        if (mainCarBean.fuelWay != null) {
            sellMyCarParamBean.fuelWayId = mainCarBean.fuelWay.id;
            etFuelWay.setText(mainCarBean.fuelWay.name);
        }
        etEmissionStand.setText(mainCarBean.emissionStand);
        etCarLength.setText(mainCarBean.carLength);
        etSpeedRatio.setText(mainCarBean.speedRatio);
        etTare.setText(mainCarBean.tare);
        etGear.setText(mainCarBean.gear);

        // getCarDetailSuccess has already dismissed the dialog before calling this method.
        LoadDialog.dismiss(this);

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen changes nothing.
        if (resultCode == RESULT_OK) {
            // A new model makes the earlier drive form invalid, so its id is reset to 0 and its
            // text cleared before the row is shown or hidden for the new model.
            if (requestCode == 112) {//车辆型号
                CommentBean fristCommentBean = (CommentBean) data.getSerializableExtra("fristCommentBean");
                CommentBean secondComeBean = (CommentBean) data.getSerializableExtra("secondComeBean");
                CommentBean thirdComBean = (CommentBean) data.getSerializableExtra("thirdComBean");
                sellMyCarParamBean.vehicleBrandId = fristCommentBean.id;
                sellMyCarParamBean.vehicleSeriesId = secondComeBean.id;
                sellMyCarParamBean.vehicleModelId = thirdComBean.id;
                tvType.setText(fristCommentBean.name + " " + secondComeBean.name + " " + thirdComBean.name);
                sellMyCarParamBean.driveFormId = 0;
                tvDriveForm.setText("");
                if (thirdComBean.name.equals("自卸车")) {//自卸车和牵引车显示驱动形式
                    rlDriveformType.setVisibility(View.VISIBLE);
                    new CommentDictionPresenterImp(this).getDriveformType(this, 2, "dumpTruck");
                } else if (thirdComBean.name.equals("牵引车")) {
                    rlDriveformType.setVisibility(View.VISIBLE);
                    new CommentDictionPresenterImp(this).getDriveformType(this, 2, "tractor");
                } else {
                    rlDriveformType.setVisibility(View.GONE);
                }
            } else if (requestCode == 107) {//车辆地址
                CommentBean fristCommentBean = (CommentBean) data.getSerializableExtra("fristCommentBean");
                CommentBean secondComeBean = (CommentBean) data.getSerializableExtra("secondComeBean");
                CommentBean thirdComBean = (CommentBean) data.getSerializableExtra("thirdComBean");
                sellMyCarParamBean.provinceId = fristCommentBean.id;
                sellMyCarParamBean.cityId = secondComeBean.id;
                sellMyCarParamBean.districtid = thirdComBean.id;
                tvAddress.setText(fristCommentBean.name + " " + secondComeBean.name + " " + thirdComBean.name);

            } else if (requestCode == 116) {//车辆图片
                // The old list is cleared, then replaced by the returned one. A missing list counts
                // as empty, and the upload icon and "0/20张" are shown.
                pathes.clear();
                pathes = data.getStringArrayListExtra("paths");
                if (pathes == null) {
                    pathes = new ArrayList<>();
                }
                // The ids and original file ids from the picture screen replace the current ones
                // as a whole.
                sellMyCarParamBean.truckBaseOriginalFileIds = data.getStringExtra("truckBaseOriginalFileIds");
                fileIds = data.getStringArrayListExtra("fileIds");
                if (pathes != null && pathes.size() > 0) {
                    String path=pathes.get(0);
                    // Paths starting with http load by URL, and absolute local paths get the file
                    // scheme. A path of any other form shows no preview but still counts toward
                    // the number.
                    if (path.startsWith("http")){
                        Glide.with(this).load(path).into(ivCarPicture);
                    }else if (path.startsWith("/")){
                        Glide.with(this).load("file://" + path).into(ivCarPicture);
                    }

                    tvCarPicNum.setText(pathes.size() + "/20张");
                } else {
                    ivCarPicture.setImageResource(R.mipmap.icon_upload);
                    tvCarPicNum.setText("0/20张");
                }
            } else if (requestCode == 109) {//选择已有车辆
                // Same edit-mode load as in setUI, now for a car chosen on the selection screen.
                MainCarBean mainCarBean = (MainCarBean) data.getSerializableExtra("mainCarBean");
                if (mainCarBean != null) {
                    LoadDialog.show(this, "加载中...");
                    new DetailCarPresenter(this).getCarDetail(this, mainCarBean.truckBaseId);
                }
            }
        }
    }

    @Override
    public void getAddMyCarSuccess(Void result) {
        LoadDialog.dismiss(this);
        ToastUtils.showToast(this, "卖车申请提交成功,请耐心等待");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void getAddMyCarFailer(String msg) {
        LoadDialog.dismiss(this);
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void checkLiscno(Boolean licno) {

    }

    @Override
    public void getCommentListDataSuccess(List<CommentBean> commentBeanList, int type) {
        // Only a non-empty result replaces a list, so a null or empty response keeps the previous
        // choices. The old list is cleared before the field is pointed at the new one.
        if (commentBeanList != null && commentBeanList.size() != 0) {
            if (type == 1) {
                userTypeBean.clear();
                userTypeBean = commentBeanList;
            } else if (type == 2) {
                driveformTypeBean.clear();
                driveformTypeBean = commentBeanList;
            } else if (type == 3) {
                sellCarMethodBean.clear();
                sellCarMethodBean = commentBeanList;
            } else if (type == 4) {
                fulWayBean.clear();
                fulWayBean = commentBeanList;
            } else if (type == 5) {
                engineBrandBean.clear();
                engineBrandBean = commentBeanList;
            }
        }
    }



    @Override
    public void getFailer(String msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (sellMyCarParamBean != null){
            sellMyCarParamBean = null;
        }
    }

    @Override
    public void getCarDetailSuccess(MainCarBean mainCarBean) {
        LoadDialog.dismiss(this);
        initData(mainCarBean);

    }

    @Override
    public void getCarDetailFaile(String msg) {
        // On failure the dialog closes and the form stays as it was, blank or holding earlier
        // values.
        LoadDialog.dismiss(this);
    }
}
