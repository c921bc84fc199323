/*
 * Drives a form for registering a truck. The user types values, picks options and dates, and
 * chooses a model, a location and photos in other screens; the input is then validated and sent
 * with the photo files to AddMyCarPresenterImp. addMyCarParamBean is the shared record: picker
 * callbacks and onActivityResult write ids and dates into it as choices are made, and saveData
 * copies the typed fields in just before submission. Option lists arrive asynchronously from
 * CommentDictionPresenterImp into getCommentListDataSuccess, keyed by the type code sent with each
 * request. Presenter results come back through the view callbacks, which close the loading dialog
 * shown on submit.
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
import com.xx.servicecar.param.AddMyCarParamBean;
import com.xx.servicecar.presenter.AddMyCarPresenterImp;
import com.xx.servicecar.presenter.CommentDictionPresenterImp;
import com.xx.servicecar.util.BaseUtil;
import com.xx.servicecar.util.FileUtils;
import com.xx.servicecar.util.ToastUtils;
import com.xx.servicecar.view.AddMyCarView;
import com.xx.servicecar.view.CommentListDataView;
import com.xx.servicecar.widget.CountEditView;
import com.xx.servicecar.widget.LoadDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import xx.com.sidebar.model.CommentBean;

/**
 * Acts as the view for both the add-car presenter and the dictionary presenter, so every network
 * result lands in one of the overridden callbacks below.
 */
public class AddMyCarActivity extends BaseActivity implements AddMyCarView, CommentListDataView {

    //车牌号格式
    private static final String LICENCE_PATTERN = "^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z]{1}[A-Z]{1}[A-Z0-9]{4}[A-Z0-9挂学警港澳]{1}$";

    @BindView(R.id.rl_car_type)
    RelativeLayout rlCarType;
    @BindView(R.id.tv_car_num)
    EditText tvCarNum;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_car_picture)
    ImageView ivCarPicture;
    @BindView(R.id.tv_car_pic_num)
    TextView tvCarPicNum;
    @BindView(R.id.tv_pic_hint)
    TextView tvPicHint;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.et_carLength)
    CountEditView etCarLength;
    @BindView(R.id.et_emissionStand)
    EditText etEmissionStand;
    @BindView(R.id.et_engineBrand)
    TextView etEngineBrand;
    @BindView(R.id.et_fuelWay)
    TextView etFuelWay;
    @BindView(R.id.et_gear)
    EditText etGear;
    @BindView(R.id.et_horsepower)
    EditText etHorsepower;
    @BindView(R.id.et_speedRatio)
    EditText etSpeedRatio;
    @BindView(R.id.et_tare)
    CountEditView etTare;
    @BindView(R.id.rl_car_address)
    RelativeLayout rlCarAddress;
    @BindView(R.id.rl_car_infos)
    LinearLayout rlCarInfos;
    @BindView(R.id.rl_driveForm)
    RelativeLayout rlDriveformType;
    @BindView(R.id.rl_insurancedate)
    RelativeLayout rlInsurancedate;
    @BindView(R.id.rl_licencedate)
    RelativeLayout rlLicencedate;
    @BindView(R.id.rl_trailer)
    RelativeLayout rlTrailer;
    @BindView(R.id.rl_trialdate)
    RelativeLayout rlTrialdate;
    @BindView(R.id.rl_vehicle_type)
    RelativeLayout rlVehicleType;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_axleno)
    EditText tvAxleno;
    @BindView(R.id.tv_busss_insurancedate)
    TextView tvBusssInsurancedate;
    @BindView(R.id.tv_driveForm)
    TextView tvDriveForm;
    @BindView(R.id.tv_drivingKm)
    CountEditView tvDrivingKm;
    @BindView(R.id.tv_expectedPrice)
    CountEditView tvExpectedPrice;
    @BindView(R.id.tv_insurancedate)
    TextView tvInsurancedate;
    @BindView(R.id.tv_licencedate)
    TextView tvLicencedate;
    @BindView(R.id.tv_price_hint)
    TextView tvPriceHint;
    @BindView(R.id.tv_trailer)
    TextView tvTrailer;
    @BindView(R.id.tv_trialdate)
    TextView tvTrialdate;
    @BindView(R.id.tv_vehicle_type)
    TextView tvVehicleType;
    /**
     * Local paths of the chosen photos. The list is replaced on each result from the photo screen
     * (request 116) and must be non-empty on submit.
     */
    private ArrayList<String> pathes = new ArrayList<>();

    /**
     * Fixed two-item list for the trailer picker; the picker callback treats the first label as
     * true.
     */
    private List<CommentBean> isYesOrNo = new ArrayList<>();
    /**
     * Filled by dictionary type 1 and used by the vehicle type picker; the next three lists hold
     * types 2, 4 and 5. Each list stays empty until its response arrives.
     */
    private List<CommentBean> userTypeBean = new ArrayList<>();
    private List<CommentBean> driveformTypeBean = new ArrayList<>();
    private List<CommentBean> fulWayBean = new ArrayList<>();
    private List<CommentBean> engineBrandBean = new ArrayList<>();
    /**
     * Built in setUI before any listener can run, so picker callbacks and onActivityResult can
     * write into it.
     */
    private AddMyCarParamBean addMyCarParamBean = null;
    /**
     * Upper limit for the car length field.
     */
    private double totalAmount = 100.00;
    /**
     * Last value the length watcher accepted. An out-of-range entry is replaced by it, so it
     * starts at "100" and later holds whatever was last kept.
     */
    private String totalAmountStr = "100";
    /**
     * Guard for the length watcher: it is false while the watcher rewrites the text, so the nested
     * afterTextChanged calls fired by clear() and append() skip their work.
     */
    private boolean flag = true;

    /**
     * ButterKnife.bind has to follow setContentView and precede initView, which uses bound views.
     * The three dictionary requests use codes 1, 4 and 5, which getCommentListDataSuccess maps to
     * the vehicle type, fuel way and engine brand lists.
     */
    @Override
    public void setUI(Bundle savedInstanceState) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_add_my_car);
        setTitle(R.string.add_cars);
        ButterKnife.bind(this);
        addMyCarParamBean = new AddMyCarParamBean();
        initView();
        new CommentDictionPresenterImp(this).getVehicleType(this, 1);
        new CommentDictionPresenterImp(this).getFulWayType(this, 4);
        new CommentDictionPresenterImp(this).getEngineBrandType(this, 5);
        tvCarNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String licno = s.toString().trim();
                if (!BaseUtil.isEmpty(licno)) {
                    // A match needs exactly seven characters: one from the listed first set or a
                    // capital letter, then a capital letter, four capitals or digits, and a
                    // capital, digit or one of the listed suffix characters. For example,
                    // "AB1234C" passes and "AB123" does not. Only a full match starts a duplicate
                    // check; each edit that still matches sends another one, answered in
                    // checkLiscno.
                    Pattern pattern = Pattern.compile(LICENCE_PATTERN);
                    Matcher matcher = pattern.matcher(licno);
                    if (matcher.matches()) {
                        new AddMyCarPresenterImp(AddMyCarActivity.this).checkLiscno(AddMyCarActivity.this, licno, 0);
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (addMyCarParamBean != null) {
            addMyCarParamBean = null;
        }
    }

    private void initView() {
        // The trailer picker compares the chosen name with the first of these labels.
        isYesOrNo.add(new CommentBean("是"));
        isYesOrNo.add(new CommentBean("否"));

        btnCommit.setText("保存");
        etCarLength.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString()) && flag) {
                    String temp = s.toString();
                    // A value ending in a dot, such as "12." or a lone ".", is left as typed so
                    // the user can go on to "12.5". With no dot, posDot is -1, which never equals
                    // length - 1 for non-empty text.
                    int posDot = temp.indexOf(".");
                    if (posDot == s.length() - 1) {
                        return;
                    }

                    double result = Double.parseDouble(s.toString());
                    // Values out of range on either side are replaced by totalAmountStr, not by
                    // the limit itself. After "50" was accepted, typing "500" restores "50", and
                    // typing "0.5" also restores "50".
                    if (result > totalAmount) {
                        temp = totalAmountStr;
                        ToastUtils.showToast(AddMyCarActivity.this, "最大值为100");
                    }
                    if (result < 1) {
                        temp = totalAmountStr;
                        ToastUtils.showToast(AddMyCarActivity.this, "最小值为1");
                    }
                    //如果有小数点，且小数点后面的位数大于2位的时候
                    flag = false;
                    s.clear();
                    // Digits past the second decimal are cut without rounding. For "12.345",
                    // posDot is 2 and there are three decimals, so substring(0, 5) keeps "12.34".
                    if (posDot > 0) {
                        if (temp.length() - posDot - 1 > 2) {
                            temp = temp.substring(0, posDot + 3);
                        }
                    }
                    s.append(temp);
                    //将处理过后的数据保存
                    totalAmountStr = s.toString();
                    flag = true;
                }
            }
        });

    }


    @OnClick({R.id.btn_commit, R.id.rl_car_type, R.id.iv_car_picture, R.id.rl_car_address, R.id.rl_driveForm, R.id.rl_licencedate, R.id.rl_insurancedate, R.id.rl_fuelWay, R.id.rl_engineBrand, R.id.rl_trialdate, R.id.rl_trailer, R.id.rl_vehicle_type,R.id.rl_busss_insurancedate})
    public void onClick(View view) {
        switch (view.getId()) {
            // Request codes 116, 107 and 112 in this switch match the branches of
            // onActivityResult. The current paths are passed along so the photo screen starts from
            // the present selection.
            case R.id.iv_car_picture:
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("paths", pathes);
                startActivityForResult(SelectCarPicActivity.class, bundle, 116);
                break;
            case R.id.rl_car_address:
                BaseUtil.hintKb(AddMyCarActivity.this);
                // isShowThird asks the city screen for a third level, which the 107 branch reads
                // as the district.
                startActivityForResult(new Intent(this, SelectCityActivity.class).putExtra("isShowThird", true), 107);
                break;
            case R.id.rl_busss_insurancedate:
                // Each date picker writes its date string into the matching bean field only when
                // the user picks a date; otherwise the field stays unset.
                BaseUtil.showsTimePickerView(AddMyCarActivity.this, tvBusssInsurancedate, new BaseUtil.SelectTimeClick() {
                    @Override
                    public void selectTime(String date) {
                        addMyCarParamBean.businessInsuranceDate = date;
                    }
                });
                break;
            case R.id.rl_insurancedate:
                BaseUtil.showsTimePickerView(AddMyCarActivity.this, tvInsurancedate, new BaseUtil.SelectTimeClick() {
                    @Override
                    public void selectTime(String date) {
                        addMyCarParamBean.insuranceDate = date;
                    }
                });
                break;
            case R.id.rl_licencedate:
                BaseUtil.showslicenceDatePickerView(AddMyCarActivity.this, tvLicencedate, new BaseUtil.SelectTimeClick() {
                    @Override
                    public void selectTime(String date) {
                        addMyCarParamBean.licenceDate = date;
                    }
                });
                break;
            case R.id.rl_trialdate:
                BaseUtil.showsTimePickerView(AddMyCarActivity.this, tvTrialdate, new BaseUtil.SelectTimeClick() {
                    @Override
                    public void selectTime(String date) {
                        addMyCarParamBean.trialDate = date;
                    }
                });
                break;
            case R.id.rl_trailer:
                BaseUtil.showOptionsPickerView(AddMyCarActivity.this, isYesOrNo, tvTrailer, new BaseUtil.SelectOptionsPickerViewClick() {
                    @Override
                    public void selectOptionsPicker(String name, long id) {
                        // Any name other than the first label, which is the only other option,
                        // sets trailer to false.
                        if (name.equals("是")) {
                            addMyCarParamBean.trailer = true;
                        } else {
                            addMyCarParamBean.trailer = false;
                        }
                    }
                });
                break;
            case R.id.rl_car_type:
                BaseUtil.hintKb(AddMyCarActivity.this);
                startActivityForResult(new Intent(this, SelectCarTypeActivity.class), 112);
                break;
            case R.id.rl_vehicle_type:
                // Uses whatever list the type 1 response has delivered; if none has arrived, the
                // picker gets an empty list.
                BaseUtil.showOptionsPickerView(AddMyCarActivity.this, userTypeBean, tvVehicleType, new BaseUtil.SelectOptionsPickerViewClick() {
                    @Override
                    public void selectOptionsPicker(String name, long id) {
                        addMyCarParamBean.vehicleTypeId = id;
                    }
                });
                break;
            case R.id.rl_driveForm:

                // The drive form list is requested only after a dump truck or tractor model is
                // picked in the 112 result, and the row is hidden for other models.
                BaseUtil.showOptionsPickerView(AddMyCarActivity.this, driveformTypeBean, tvDriveForm, new BaseUtil.SelectOptionsPickerViewClick() {
                    @Override
                    public void selectOptionsPicker(String name, long id) {
                        addMyCarParamBean.driveFormId = id;
                    }
                });
                break;
            case R.id.rl_fuelWay:
                BaseUtil.showOptionsPickerView(AddMyCarActivity.this, fulWayBean, etFuelWay, new BaseUtil.SelectOptionsPickerViewClick() {
                    @Override
                    public void selectOptionsPicker(String name, long id) {
                        addMyCarParamBean.fuelWayId = id;
                    }
                });
                break;
            case R.id.rl_engineBrand:
                BaseUtil.showOptionsPickerView(AddMyCarActivity.this, engineBrandBean, etEngineBrand, new BaseUtil.SelectOptionsPickerViewClick() {
                    @Override
                    public void selectOptionsPicker(String name, long id) {
                        addMyCarParamBean.engineBrandId = id;
                    }
                });
                break;
                case R.id.btn_commit:
                    // Checks run in this order: plate format, car length, required fields, photos.
                    // The first three return early with a toast.
                    String licenceNo =tvCarNum.getText().toString().trim();
                    // The plate is optional: an empty value skips the format check and is
                    // submitted as empty.
                    if (!BaseUtil.isEmpty(licenceNo)) {
                        Pattern pattern = Pattern.compile(LICENCE_PATTERN);
                        Matcher matcher = pattern.matcher(licenceNo);
                        if (!matcher.matches()) {
                            ToastUtils.showToast(AddMyCarActivity.this,"车牌号格式不对！");
                            return;
                        }
                    }
                    // Once the plate check passes, the photo hint turns red when no photo is
                    // chosen and grey when at least one is.
                    boolean isPic = false;
                    if (pathes.size() == 0) {
                        isPic = false;
                        tvPicHint.setTextColor(getResources().getColor(R.color.c_ff1a13));
                    } else {
                        isPic = true;
                        tvPicHint.setTextColor(getResources().getColor(R.color.c999999));
                    }
                    // All five checks are stored before they are combined, so every field needing
                    // attention is marked in one press rather than only the first.
                    boolean istype = BaseUtil.isShowRed(tvType, this);
                    boolean isaddress = BaseUtil.isShowRed(tvAddress, this);
                    boolean isLicencedates = BaseUtil.isShowRed(tvLicencedate, this);
                    boolean isAxlenos = BaseUtil.isShowRed(tvAxleno, this);
                    boolean isExpectedPrices=BaseUtil.isShowRed(tvExpectedPrice, this);
                    String length=etCarLength.getText().toString().trim();
                    if(!BaseUtil.isEmpty(length)){
                       // A lone "." is left as typed by the watcher and is no number; it is
                       // refused like a length above 100.
                       double carLength= length.equals(".") ? Double.MAX_VALUE : Double.valueOf(length);
                       // Exactly 100 is accepted; only larger values stop the submit.
                       if(carLength>100){
                           ToastUtils.showToast(AddMyCarActivity.this,"只允许输入100以内的长度");
                           return;
                       }
                    }
                    if (istype || isaddress || isLicencedates || isAxlenos||isExpectedPrices) {
                        ToastUtils.showToast(AddMyCarActivity.this, R.string.all_info);
                        return;
                    }
                    if (isPic) {
                        // The dialog stays until getAddMyCarSuccess or getAddMyCarFailer dismisses
                        // it.
                        LoadDialog.show(AddMyCarActivity.this, "保存中...");
                        // Paths are turned into File objects only after every check has passed,
                        // then handed on with the typed values.
                        List<File> compressFile = FileUtils.filesPathToFiles(pathes,AddMyCarActivity.this);
                        saveData(compressFile,licenceNo);
                    } else {
                        ToastUtils.showToast(AddMyCarActivity.this, "请添加卡车图片");
                    }
                    break;

        }
    }


    /**
     * 请求网络添加车辆档案
     */
    private void saveData(List<File> fileList,String licenceNo) {
        // Only typed text is read here. Ids, dates, trailer and location were written earlier by
        // pickers and results, so fields left blank are sent as empty strings.
        addMyCarParamBean.licenceNo =licenceNo;
        addMyCarParamBean.axleNo = tvAxleno.getText().toString().trim();
        addMyCarParamBean.drivingKm = tvDrivingKm.getText().toString().trim();
        addMyCarParamBean.expectedPrice = tvExpectedPrice.getText().toString().trim();
        addMyCarParamBean.horsepower =etHorsepower.getText().toString().trim();
        addMyCarParamBean.emissionStand = etEmissionStand.getText().toString().trim();
        addMyCarParamBean.carLength = etCarLength.getText().toString().trim();
        addMyCarParamBean.speedRatio = etSpeedRatio.getText().toString().trim();
        addMyCarParamBean.tare = etTare.getText().toString().trim();
        addMyCarParamBean.gear = etGear.getText().toString().trim();
        // The presenter answers through getAddMyCarSuccess or getAddMyCarFailer.
        new AddMyCarPresenterImp(AddMyCarActivity.this).addMyCar(AddMyCarActivity.this, addMyCarParamBean, fileList);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen leaves everything unchanged; every branch reads its values from the
        // returned Intent.
        if (resultCode == RESULT_OK) {
            if (requestCode == 112) {
                CommentBean fristCommentBean = (CommentBean) data.getSerializableExtra("fristCommentBean");
                CommentBean secondComeBean = (CommentBean) data.getSerializableExtra("secondComeBean");
                CommentBean thirdComBean = (CommentBean) data.getSerializableExtra("thirdComBean");
                // The three extras are brand, series and model, in that order. Their ids go to the
                // bean and their names, separated by spaces, go to the label.
                addMyCarParamBean.vehicleBrandId = fristCommentBean.id;
                addMyCarParamBean.vehicleSeriesId = secondComeBean.id;
                addMyCarParamBean.vehicleModelId = thirdComBean.id;
                tvType.setText(fristCommentBean.name + " " + secondComeBean.name + " " + thirdComBean.name);
                // A drive form chosen for the previous model is cleared so it cannot be submitted
                // with a model it does not belong to.
                addMyCarParamBean.driveFormId=0;
                tvDriveForm.setText(" ");
                //请求驱动形式并且展示
                if (thirdComBean.name.equals("自卸车")) {
                    // Only these two model names show the drive form row, and each requests the
                    // type 2 list with its own key. Any other model hides the row and leaves
                    // driveFormId at 0.
                    rlDriveformType.setVisibility(View.VISIBLE);
                    new CommentDictionPresenterImp(AddMyCarActivity.this).getDriveformType(AddMyCarActivity.this, 2, "dumpTruck");
                } else if (thirdComBean.name.equals("牵引车")) {
                    rlDriveformType.setVisibility(View.VISIBLE);
                    new CommentDictionPresenterImp(AddMyCarActivity.this).getDriveformType(AddMyCarActivity.this, 2, "tractor");
                } else {
                    rlDriveformType.setVisibility(View.GONE);
                }
            } else if (requestCode == 107) {
                CommentBean fristCommentBean = (CommentBean) data.getSerializableExtra("fristCommentBean");
                CommentBean secondComeBean = (CommentBean) data.getSerializableExtra("secondComeBean");
                CommentBean thirdComBean = (CommentBean) data.getSerializableExtra("thirdComBean");
                // Province, city and district ids come from the three levels returned by the city
                // screen.
                addMyCarParamBean.provinceId = fristCommentBean.id;
                addMyCarParamBean.cityId = secondComeBean.id;
                addMyCarParamBean.districtid = thirdComBean.id;
                tvAddress.setText(fristCommentBean.name + " " + secondComeBean.name + " " + thirdComBean.name);
            } else if (requestCode == 116) {
                // The returned list replaces the old one; a missing list counts as empty and shows
                // the upload icon and a count of 0.
                pathes.clear();
                pathes = data.getStringArrayListExtra("paths");
                if (pathes == null) {
                    pathes = new ArrayList<>();
                }
                // The thumbnail is the first path loaded as a file URI. The counter shows how many
                // photos are chosen out of 20, for example "3/20张" for three.
                if (pathes == null || pathes.size() <= 0) {
                    ivCarPicture.setImageResource(R.mipmap.icon_upload);
                    tvCarPicNum.setText("0/20张");
                } else {
                    Glide.with(AddMyCarActivity.this).load("file://" + pathes.get(0)).into(ivCarPicture);
                    tvCarPicNum.setText(pathes.size() + "/20张");
                }
            }
        }
    }

    @Override
    public void getAddMyCarSuccess(Void result) {
        LoadDialog.dismiss(AddMyCarActivity.this);
        ToastUtils.showToast(AddMyCarActivity.this, "添加成功");
        // RESULT_OK tells the screen that opened this one that a car was added, before this screen
        // closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void getAddMyCarFailer(String msg) {
        // On failure the form stays filled, so the user can retry after reading the message.
        LoadDialog.dismiss(AddMyCarActivity.this);
        ToastUtils.showToast(AddMyCarActivity.this, msg);
    }

    @Override
    public void checkLiscno(Boolean licno) {
        // A false result means the plate is already registered. It only shows a warning; saving is
        // not blocked.
        if (!licno) {
            ToastUtils.showToast(AddMyCarActivity.this, "该车号已添加,不可再添加");
        }
    }

    @Override
    public void getCommentListDataSuccess(List<CommentBean> commentBeanList, int type) {
        // A null or empty response leaves the current list as it was, while a non-empty one
        // replaces the field with the delivered list. Type codes other than 1, 2, 4 and 5 are
        // ignored.
        if (commentBeanList != null && commentBeanList.size() != 0) {
            if (type == 1) {
                userTypeBean.clear();
                userTypeBean = commentBeanList;
            } else if (type == 2) {
                driveformTypeBean.clear();
                driveformTypeBean = commentBeanList;
            }  else if (type == 4) {
                fulWayBean.clear();
                fulWayBean = commentBeanList;
            }else if (type == 5) {
                engineBrandBean.clear();
                engineBrandBean = commentBeanList;
            }
        }
    }

    /**
     * Dictionary failures are dropped. The lists keep their earlier content, which is empty if no
     * response has arrived.
     */
    @Override
    public void getFailer(String msg) {

    }
}
