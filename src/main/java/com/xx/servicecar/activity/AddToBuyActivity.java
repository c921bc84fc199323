/*
 * Lets the user publish a request to buy a vehicle, collecting the choices and sending them to the
 * server. setUI asks a dictionary presenter for several option lists by type code, and
 * getCommentListDataSuccess files each returned list by that code. The picker rows show those
 * lists and store the chosen ids in fields. Brand, series and model come back from a separate
 * screen through onActivityResult, and so do province and city. On submit, onClick checks the
 * required fields, copies every field into a UserPublishBuyBean and hands it to the publish
 * presenter, whose success or failure callback closes or informs the screen.
 */
package com.xx.servicecar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xx.servicecar.R;
import com.xx.servicecar.model.BaseResult;
import com.xx.servicecar.model.ToBuyBean;
import com.xx.servicecar.model.UserPublishBuyBean;
import com.xx.servicecar.presenter.CommentDictionPresenterImp;
import com.xx.servicecar.presenter.UserPublishBuyPresenterImp;
import com.xx.servicecar.util.BaseUtil;
import com.xx.servicecar.util.ToastUtils;
import com.xx.servicecar.view.CommentListDataView;
import com.xx.servicecar.view.UserPublishBuyView;
import com.xx.servicecar.widget.LoadDialog;

import java.util.ArrayList;
import java.util.List;

import xx.com.sidebar.model.CommentBean;

/**
 * 发布求购待租
 */
public class AddToBuyActivity extends BaseActivity implements UserPublishBuyView, CommentListDataView {
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.et_years)
    TextView etYears;
    @BindView(R.id.et_weight)
    EditText etWeight;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_user_type)
    TextView tvUserType;
    @BindView(R.id.et_meter)
    EditText etMeter;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_driveform_type)
    TextView tvDriveformType;
    @BindView(R.id.tv_buy_method)
    TextView tvBuyMethod;
    @BindView(R.id.et_fuelWay)
    TextView etFuelWay;
    @BindView(R.id.et_mali)
    EditText etMali;
    @BindView(R.id.et_zhou)
    EditText etZhou;
    @BindView(R.id.tv_paifang)
    TextView tvPaifang;
    /**
     * Set together from the car-type screen result (request 116); they stay 0 until a model has
     * been chosen.
     */
    long vehicleBrandId;//品牌id
    long vehicleSeriesId;//车系id
    long vehicleModelId;//车型id
    /**
     * Each id below is set by its picker callback and each list by getCommentListDataSuccess; an
     * id left at 0 because its picker was never used is still copied into the submitted bean.
     */
    private long vehicleTypeId = 0;//用车类型id
    private List<CommentBean> userTypeBean = new ArrayList<>();
    private long purchaseTypeId = 0;//求购类型
    private List<CommentBean> PurchaseTypeBean = new ArrayList<>();
    private long driveFormId = 0;//驱动形式索引
    private List<CommentBean> driveformTypeBean = new ArrayList<>();
    private long fulWayId = 0;//燃油方式
    private List<CommentBean> fulWayBean = new ArrayList<>();
    private long purchaseYearsId = 0;//购年限
    private List<CommentBean> purchaseYearBeans = new ArrayList<>();
    private long emissionStandId = 0;//排放标准索引
    private List<CommentBean> emissionStandBeans = new ArrayList<>();
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * Both set from the city screen result (request 107) and sent as they are, 0 if no city was
     * picked.
     */
    private long provinceId = 0;//省份索引
    private long cityId = 0;//城市id
    /**
     * totalAmount is the upper limit for the length field; totalAmountStr holds the last accepted
     * length text, which starts as "100" and is put back whenever a typed value is out of range.
     */
    private double totalAmount=100;
    private String totalAmountStr = "100";
    /**
     * Re-entry guard for the length watcher, which edits the same Editable it is listening to.
     */
    private boolean flag = true;

    @Override
    public void setUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_buy_car);
        ButterKnife.bind(this);
        setTitle(R.string.title_buy_car);
        // The second argument is a type code that comes back with the list in
        // getCommentListDataSuccess and picks the field that stores it; this screen asks for codes
        // 1, 3, 4, 5, 6 and 7.
        new CommentDictionPresenterImp(this).getVehicleType(this, 1);
        new CommentDictionPresenterImp(this).getPurchaseType(this, 3);
        new CommentDictionPresenterImp(this).getFulWayType(this, 4);
        new CommentDictionPresenterImp(this).getVehicleAge(this, 5);
        new CommentDictionPresenterImp(this).getEmissionStandBean(this, 6);
        new CommentDictionPresenterImp(this).getToBuyDriveFormBean(this, 7);
        btnCommit.setText("立即求购");
        etMeter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Keeps the length field inside 1..100 with at most two decimals, and reverts to the
            // last accepted text instead of clearing the field.
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString()) && flag) {
                    String temp = s.toString();
                    int posDot = temp.indexOf(".");
                    // Text that ends in a dot is left alone so "12." can still be completed; with
                    // no dot indexOf gives -1, which never equals length - 1 for non-empty text.
                    if (posDot != s.length() - 1) {
                        double result = Double.parseDouble(s.toString());
                        // Example: typing "1", "15", then "150" accepts "1" and "15", then "150"
                        // exceeds 100 and the field goes back to "15".
                        if (result > totalAmount) {
                            temp = totalAmountStr;
                            ToastUtils.showToast(AddToBuyActivity.this, "最大值为100");

                        }
                        if (result < 1) {
                            temp = totalAmountStr;
                            ToastUtils.showToast(AddToBuyActivity.this, "最小值为" + 1);
                        }
                        // clear() and append() each fire afterTextChanged again; with flag false
                        // those nested calls do nothing, so the rewrite cannot loop.
                        flag = false;
                        s.clear();
                        // Example: "12.345" has its dot at 2 and three digits after it, so it is
                        // cut to "12.34".
                        if (posDot > 0 && (temp.length() - posDot - 1) > 2) {
                            temp = temp.substring(0, posDot + 3);
                        }
                        s.append(temp);
                        totalAmountStr = s.toString();
                        flag = true;
                    }
                }
            }
        });
    }

    /**
     * Each picker row opens a picker over its loaded list, and the commit button checks and
     * submits the form.
     */
    @OnClick({R.id.rl_car_type, R.id.rl_car_address, R.id.rl_user_type, R.id.rl_buy_method, R.id.rl_buyCaryears, R.id.rl_fuelWay, R.id.rl_driveform_type, R.id.rl_paifang, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_car_type://选择类型
                // Request code 116 must match the car-type branch in onActivityResult.
                startActivityForResult(new Intent(this, SelectCarTypeActivity.class), 116);
                break;
            case R.id.rl_car_address://选择地址
                BaseUtil.hintKb(AddToBuyActivity.this);
                // Request code 107 is matched by the city branch in onActivityResult.
                startActivityForResult(new Intent(this, SelectCityActivity.class).putExtra("isShowThird",false).putExtra("local",false), 107);
                break;
            case R.id.rl_user_type://用车类型
                // The picker writes the chosen name into the given TextView and the callback keeps
                // only the id for submission.
                BaseUtil.showOptionsPickerView(AddToBuyActivity.this, userTypeBean, tvUserType, new BaseUtil.SelectOptionsPickerViewClick() {
                    @Override
                    public void selectOptionsPicker(String name, long id) {
                        vehicleTypeId = id;
                    }
                });

                break;
            case R.id.rl_buy_method://求购方式
                BaseUtil.showOptionsPickerView(AddToBuyActivity.this, PurchaseTypeBean, tvBuyMethod, new BaseUtil.SelectOptionsPickerViewClick() {
                    @Override
                    public void selectOptionsPicker(String name, long id) {
                        purchaseTypeId = id;
                    }
                });

                break;
            case R.id.rl_driveform_type://驱动形式
                BaseUtil.showOptionsPickerView(AddToBuyActivity.this, driveformTypeBean, tvDriveformType, new BaseUtil.SelectOptionsPickerViewClick() {
                    @Override
                    public void selectOptionsPicker(String name, long id) {
                        driveFormId = id;
                    }
                });

                break;
            case R.id.rl_fuelWay://燃油方式
                BaseUtil.showOptionsPickerView(AddToBuyActivity.this, fulWayBean, etFuelWay, new BaseUtil.SelectOptionsPickerViewClick() {
                    @Override
                    public void selectOptionsPicker(String name, long id) {
                        fulWayId = id;
                    }
                });

                break;
            case R.id.rl_buyCaryears://购买年限
                BaseUtil.showOptionsPickerView(AddToBuyActivity.this, purchaseYearBeans, etYears, new BaseUtil.SelectOptionsPickerViewClick() {
                    @Override
                    public void selectOptionsPicker(String name, long id) {
                        purchaseYearsId = id;
                    }
                });

                break;
            case R.id.rl_paifang://排放标准
                BaseUtil.showOptionsPickerView(AddToBuyActivity.this, emissionStandBeans, tvPaifang, new BaseUtil.SelectOptionsPickerViewClick() {
                    @Override
                    public void selectOptionsPicker(String name, long id) {
                        emissionStandId = id;
                    }
                });

                break;
            case R.id.btn_commit://立即求购
                // Only type, years, price, fuel way and buy method are checked here; if any of
                // them reports true, submission stops with the fill-in-all prompt.
                boolean type = BaseUtil.isShowRed(tvCarType, this);
                boolean Years = BaseUtil.isShowRed(etYears, this);
                boolean price = BaseUtil.isShowRed(etPrice, this);
                boolean isFulWay = BaseUtil.isShowRed(etFuelWay, this);
                boolean isBuyMethod = BaseUtil.isShowRed(tvBuyMethod, this);
                String etMeters = etMeter.getText().toString().trim();
                // Length is optional, and an empty value is allowed through. It is checked again
                // at submit, because the watcher only rejects values while the user types; a lone
                // "." that the watcher leaves is no number and is refused the same way.
                if (!BaseUtil.isEmpty(etMeters) && (etMeters.equals(".") || Double.valueOf(etMeters) > 100)) {
                    ToastUtils.showToast(AddToBuyActivity.this, "只允许输入100以内的长度");
                } else if (type || Years || price || isFulWay || isBuyMethod ) {
                    ToastUtils.showToast(AddToBuyActivity.this, R.string.all_info);
                } else {
                    // Free-text fields are sent trimmed and may be empty strings, and unset ids
                    // are sent as 0.
                    UserPublishBuyBean userPublishBuyBean = new UserPublishBuyBean();
                    userPublishBuyBean.vehicleBrandId = vehicleBrandId;
                    userPublishBuyBean.vehicleSeriesId = vehicleSeriesId;
                    userPublishBuyBean.vehicleModelId = vehicleModelId;
                    userPublishBuyBean.purchaseYearsId = purchaseYearsId;
                    userPublishBuyBean.horsepower = etMali.getText().toString().trim();
                    userPublishBuyBean.axleNo = etZhou.getText().toString().trim();
                    userPublishBuyBean.tare = etWeight.getText().toString().trim();
                    userPublishBuyBean.expectedPrice = etPrice.getText().toString().trim();
                    userPublishBuyBean.vehicleTypeId = vehicleTypeId;
                    userPublishBuyBean.carLength = etMeters;
                    userPublishBuyBean.driveFormId = driveFormId;
                    userPublishBuyBean.fuelWay = fulWayId;
                    userPublishBuyBean.purchaseTypeId = purchaseTypeId;
                    userPublishBuyBean.provinceId = provinceId;
                    userPublishBuyBean.cityId = cityId;
                    userPublishBuyBean.emissionStandId = emissionStandId;
                    // The answer arrives in getUserPublishBuySuccess or getFailer.
                    new UserPublishBuyPresenterImp(this).addPublishBuyData(this, userPublishBuyBean);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 处理二级菜单
         */
        if (resultCode == RESULT_OK) {
            if (requestCode == 116) {
                CommentBean fristCommentBean = (CommentBean)
                        data.getSerializableExtra("fristCommentBean");
                CommentBean secondComeBean = (CommentBean)
                        data.getSerializableExtra("secondComeBean");
                CommentBean thirdComBean = (CommentBean)
                        data.getSerializableExtra("thirdComBean");
                vehicleBrandId = fristCommentBean.id;
                vehicleSeriesId = secondComeBean.id;
                vehicleModelId = thirdComBean.id;
                // Shows the three names joined by spaces, for example "brand series model".
                tvCarType.setText(fristCommentBean.name + " " + secondComeBean.name + " " + thirdComBean.name);
            } else if (requestCode == 107) {//处理城市
                CommentBean fristCommentBean = (CommentBean)
                        data.getSerializableExtra("fristCommentBean");
                CommentBean secondComeBean = (CommentBean)
                        data.getSerializableExtra("secondComeBean");
                provinceId = fristCommentBean.id;
                cityId = secondComeBean.id;
                tvAddress.setText(fristCommentBean.name + " " + secondComeBean.name);
            }
        }
    }

    @Override
    public void getUserPublishBuySuccess(BaseResult<ToBuyBean> result) {
        ToastUtils.showToast(this, "提交成功");
        // RESULT_OK tells the opening screen that a request was published.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void getCommentListDataSuccess(List<CommentBean> commentBeanList, int type) {
        // Null or empty lists are ignored, so the previous list stays. Codes 2 and 7 both fill the
        // drive-form list; setUI asks for 7.
        if (commentBeanList != null && commentBeanList.size() != 0)
            if (type == 1) {
                userTypeBean.clear();
                // The field now points at the returned list, so pickers opened later show the new
                // options.
                userTypeBean = commentBeanList;
            } else if (type == 2) {
                driveformTypeBean.clear();
                driveformTypeBean = commentBeanList;
            } else if (type == 3) {
                PurchaseTypeBean.clear();
                PurchaseTypeBean = commentBeanList;
            } else if (type == 4) {
                fulWayBean.clear();
                fulWayBean = commentBeanList;
            } else if (type == 5) {
                purchaseYearBeans.clear();
                purchaseYearBeans = commentBeanList;
            } else if (type == 6) {
                emissionStandBeans.clear();
                emissionStandBeans = commentBeanList;
            } else if (type == 7) {
                driveformTypeBean.clear();
                driveformTypeBean = commentBeanList;
            }
    }

    @Override
    public void getFailer(String msg) {
        LoadDialog.dismiss(this);
        ToastUtils.showToast(this, msg);
        // Closes the screen only for the exact text the server sends when the account has logged
        // in elsewhere; other messages just show a toast.
        if (msg.equals("您的账号在在异地登录，请重新登录"))
            finish();
    }
}
