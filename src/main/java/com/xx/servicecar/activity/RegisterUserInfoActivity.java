/*
 * Collects the first page of a user registration form and hands it to RegisterTwoActivity. The
 * form covers a head photo, name, phone, age, region, two yes/no choices and, when the second
 * choice is "是", vehicle plate, dates and car photos. Pickers and child activities fill the
 * fields: time and option pickers write into fields through callbacks, and onActivityResult stores
 * the region ids and photo paths. On commit, five required views are checked, the plate format is
 * tested, and every value is packed into a Bundle for RegisterTwoActivity under request 1. When
 * that activity returns RESULT_OK, this one also returns RESULT_OK and finishes.
 */
package com.xx.servicecar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.xx.servicecar.selectphoto.PermissionsResultListener;
import com.xx.servicecar.util.AppConstants;
import com.xx.servicecar.util.BaseUtil;
import com.xx.servicecar.util.ToastUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.nereo.multi_image_selector.MultiImageSelector;

import xx.com.sidebar.model.CommentBean;

public class RegisterUserInfoActivity extends BaseActivity {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_age)
    EditText etAge;
    @BindView(R.id.tv_my_address)
    TextView tvMyAddress;
    @BindView(R.id.rl_my_address)
    RelativeLayout rlMyAddress;
    @BindView(R.id.ll_moreinfo)
    LinearLayout llMoreinfo;
    @BindView(R.id.tv_isDriver)
    TextView tvIsDriver;
    @BindView(R.id.rl_driver)
    RelativeLayout rlDriver;
    @BindView(R.id.tv_drop_car)
    TextView tvDropCar;
    @BindView(R.id.rl_drop_car)
    RelativeLayout rlDropCar;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_car_num)
    EditText tvCarNum;
    @BindView(R.id.tv_insurancedate)
    TextView tvInsurancedate;
    @BindView(R.id.rl_insurancedate)
    RelativeLayout rlInsurancedate;
    @BindView(R.id.tv_busss_insurancedate)
    TextView tvBusssInsurancedate;
    @BindView(R.id.iv_car_picture)
    ImageView ivCarPicture;
    @BindView(R.id.tv_car_pic_num)
    TextView tvCarPicNum;
    @BindView(R.id.tv_licencedate)
    TextView tvLicencedate;
    @BindView(R.id.rl_licencedate)
    RelativeLayout rlLicencedate;
    @BindView(R.id.tv_pic_hint)
    TextView tvPicHint;
    /**
     * Options for both yes/no pickers, "是" first and "否" second; the callbacks compare the picked
     * name with "是".
     */
    private ArrayList<CommentBean> isYesOrNo = new ArrayList<>();
    /**
     * Region ids from the SelectCityActivity result (request 110); they stay 0 until a region is
     * picked and are sent as province, city and org.id.
     */
    long provinceId, cityId, districtid;
    /**
     * Set by the two yes/no pickers; keeper also decides whether the vehicle fields are added to
     * the bundle on commit.
     */
    private boolean driver, keeper;
    /**
     * Dates from the time pickers, null until picked, and put into the bundle as they are.
     */
    private String licenceDate, insuranceDate, BusssInsurancedate;


    /**
     * Head photo paths from the image selector; only the first is used, and the list is passed
     * back as origin so the selector shows the current pick.
     */
    private ArrayList<String> pathes = new ArrayList<>();
    /**
     * Car photo paths returned by SelectCarPicActivity (request 116) and handed back to it the
     * next time it opens.
     */
    private ArrayList<String> carPathes = new ArrayList<>();

    /**
     * Request code for the head image selector; the other flows use the literal codes 1, 110 and
     * 116.
     */
    static final int REQUEST_PICK_PICTURE = 0x02;

    @Override
    public void setUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        setTitle(R.string.title_complet_user_info);
        isYesOrNo.add(new CommentBean("是"));
        isYesOrNo.add(new CommentBean("否"));
        btnCommit.setVisibility(View.VISIBLE);
        btnCommit.setText("下一页");
        // Phone starts out as the login name passed in the launching intent.
        etPhone.setText(getIntent().getStringExtra("sysUser.loginName"));
        // Both permission callbacks are empty, so the outcome of request code 100 does not change
        // this screen's flow.
        performRequestPermissions(AppConstants.FORCE_REQUIRE_PERMISSIONS, 100, new PermissionsResultListener() {
            @Override
            public void onPermissionGranted() {

            }

            @Override
            public void onPermissionDenied() {

            }
        });
    }

    @OnClick({R.id.btn_commit, R.id.rl_busss_insurancedate, R.id.rl_licencedate, R.id.iv_car_picture, R.id.iv_head, R.id.rl_drop_car, R.id.rl_insurancedate, R.id.rl_driver, R.id.rl_my_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                // Single pick with camera allowed; the chosen path arrives in onActivityResult
                // under REQUEST_PICK_PICTURE.
                MultiImageSelector.create()
                        .showCamera(true)
                        .multi()
                        .origin(pathes)
                        .count(1)
                        .start(this, REQUEST_PICK_PICTURE);
                break;
            case R.id.btn_commit:
                // Stays an empty string when no head photo was picked; age and head photo are not
                // among the required checks.
                String headFilePath = "";
                if (pathes != null && pathes.size() > 0) {
                    headFilePath = pathes.get(0);
                }
                String Name = etName.getText().toString().trim();
                // All five checks are called before the combined test, so each view gets its check
                // even when an earlier one already failed; the form proceeds only if all five
                // return false.
                boolean isName = BaseUtil.isShowRed(etName, this);
                String Phone = etPhone.getText().toString().trim();
                boolean isPhone = BaseUtil.isShowRed(etPhone, this);
                String Age = etAge.getText().toString().trim();
                boolean isMyAddress = BaseUtil.isShowRed(tvMyAddress, this);
                boolean isDriver = BaseUtil.isShowRed(tvIsDriver, this);
                boolean isDropCar = BaseUtil.isShowRed(tvDropCar, this);
                if (!isName && !isPhone && !isMyAddress && !isDriver && !isDropCar) {
                    Bundle bundle = new Bundle();
                    bundle.putString("sysUser.loginName", getIntent().getStringExtra("sysUser.loginName"));
                    bundle.putString("sysUser.name", Name);
                    bundle.putString("sysUser.telephone", Phone);
                    bundle.putString("age", Age);
                    bundle.putLong("province", provinceId);
                    bundle.putLong("city", cityId);
                    bundle.putLong("org.id", districtid);
                    bundle.putBoolean("driver", driver);
                    bundle.putBoolean("keeper", keeper);
                    bundle.putString("headFilePath", headFilePath);
                    // Vehicle fields go into the bundle only when keeper is true; otherwise
                    // RegisterTwoActivity gets none of these keys.
                    if (keeper) {
                        String licenceNo = tvCarNum.getText().toString().trim();
                        // An empty plate skips the format test and is still sent as an empty
                        // string.
                        if (!BaseUtil.isEmpty(licenceNo)) {
                            // Shape: a province character or letter, a letter, four letters or
                            // digits, then a letter, digit or one of the listed suffix characters.
                            // Example: "京A12345" matches as 京, A, 1234, 5.
                            String format = "^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z]{1}[A-Z]{1}[A-Z0-9]{4}[A-Z0-9挂学警港澳]{1}$";
                            Pattern pattern = Pattern.compile(format);
                            Matcher matcher = pattern.matcher(licenceNo);
                            if (!matcher.matches()) {
                                ToastUtils.showToast(this, "车牌号格式不对！");
                                // This break leaves the switch, so no activity is started and the
                                // user stays on the form after the toast.
                                break;
                            }
                        }
                        bundle.putString("licenceNo", licenceNo);
                        bundle.putString("licenceDate", licenceDate);
                        bundle.putString("insuranceDate", insuranceDate);
                        // The carPathes key is left out entirely when no car photo was chosen.
                        if (carPathes.size() > 0) {
                            bundle.putStringArray("carPathes", carPathes.toArray(new String[carPathes.size()]));
                        }
                        bundle.putString("BusssInsurancedate", BusssInsurancedate);
                    }
                    // Request 1; its RESULT_OK makes this activity finish too.
                    startActivityForResult(RegisterTwoActivity.class, bundle, 1);
                } else {
                    ToastUtils.showToast(this, "请完善所有信息");
                }
                break;
            case R.id.rl_my_address:
                // The picker is asked for all three levels; its result comes back under 110 as
                // three CommentBeans.
                startActivityForResult(new Intent(this, SelectCityActivity.class)
                        .putExtra("gethaveprovince", true).putExtra("isShowThird", true), 110);
                break;
            case R.id.rl_driver:
                BaseUtil.showOptionsPickerView(this, isYesOrNo, tvIsDriver, new BaseUtil.SelectOptionsPickerViewClick() {
                    @Override
                    public void selectOptionsPicker(String name, long id) {
                        // Any name other than "是" sets driver to false.
                        if (name.equals("是")) {
                            driver = true;
                        } else {
                            driver = false;
                        }
                    }
                });
                break;
            case R.id.rl_drop_car:
                BaseUtil.showOptionsPickerView(this, isYesOrNo, tvDropCar, new BaseUtil.SelectOptionsPickerViewClick() {
                    @Override
                    public void selectOptionsPicker(String name, long id) {
                        if (name.equals("是")) {
                            // Choosing "是" also shows the extra vehicle section, and "否" hides it
                            // again.
                            llMoreinfo.setVisibility(View.VISIBLE);
                            keeper = true;
                        } else {
                            llMoreinfo.setVisibility(View.GONE);
                            keeper = false;
                        }
                    }
                });
                break;
            case R.id.rl_insurancedate:
                // Each time picker writes the chosen date into its TextView and passes the same
                // string to the callback, which stores it for the bundle.
                BaseUtil.showsTimePickerView(this, tvInsurancedate, new BaseUtil.SelectTimeClick() {
                    @Override
                    public void selectTime(String date) {
                        insuranceDate = date;
                    }
                });
                break;
            case R.id.rl_busss_insurancedate:
                BaseUtil.showsTimePickerView(this, tvBusssInsurancedate, new BaseUtil.SelectTimeClick() {
                    @Override
                    public void selectTime(String date) {
                        BusssInsurancedate = date;
                    }
                });
                break;
            case R.id.rl_licencedate:
                BaseUtil.showslicenceDatePickerView(this, tvLicencedate, new BaseUtil.SelectTimeClick() {
                    @Override
                    public void selectTime(String date) {
                        licenceDate = date;
                    }
                });
                break;
            case R.id.iv_car_picture:
                Bundle bundle = new Bundle();
                // The current list is passed so the picker activity starts from the earlier
                // selection.
                bundle.putStringArrayList("paths", carPathes);
                startActivityForResult(SelectCarPicActivity.class, bundle, 116);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results change nothing, and every branch below reads its extras from data.
        if (resultCode == RESULT_OK) {
            if (requestCode == 110) {
                CommentBean fristCommentBean = (CommentBean) data.getSerializableExtra("fristCommentBean");
                CommentBean secondComeBean = (CommentBean) data.getSerializableExtra("secondComeBean");
                CommentBean thirdComBean = (CommentBean) data.getSerializableExtra("thirdComBean");
                provinceId = fristCommentBean.id;
                cityId = secondComeBean.id;
                districtid = thirdComBean.id;
                // The label joins the three names with spaces, e.g. "A B C".
                tvMyAddress.setText(fristCommentBean.name + " " + secondComeBean.name + " " + thirdComBean.name);
            } else if (requestCode == 1) {
                setResult(RESULT_OK);
                finish();
            } else if (requestCode == REQUEST_PICK_PICTURE) {
                // The result replaces the whole list, and the head image shows only its first
                // path.
                pathes = data.getStringArrayListExtra("select_result");
                if (pathes != null && pathes.size() > 0) {
                    BaseUtil.loadLocalFileRoundImage(RegisterUserInfoActivity.this, pathes.get(0), ivHead);
                }
            } else if (requestCode == 116) {
                carPathes.clear();
                // The returned list replaces the old one rather than being appended to it.
                carPathes = data.getStringArrayListExtra("paths");
                if (carPathes != null && carPathes.size() > 0) {
                    Glide.with(this)
                            .load("file://" + carPathes.get(0))
                            .into(ivCarPicture);
                    // The label counts the returned paths, e.g. 3 paths gives "3/20张".
                    tvCarPicNum.setText(carPathes.size() + "/20张");
                } else {
                    // An empty result resets the upload icon and the count to "0/20张".
                    ivCarPicture.setImageResource(R.mipmap.icon_upload);
                    tvCarPicNum.setText("0/20张");
                }
            }
        }
    }
}
