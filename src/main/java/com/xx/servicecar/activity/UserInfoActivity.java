/*
 * Lets the signed-in user view and edit a profile made of avatar, name, phone, age, home area and
 * two yes/no flags, then save it to the server. setUI fills the form from the user record that
 * DBManager keeps locally. Taps open an image selector, a SelectCityActivity area picker or yes/no
 * pickers, and their results update the shared fields pathes, provinceId, cityId, districtid,
 * driver and keeper. Tapping the title-bar save text checks the fields and hands everything to
 * UserInfoPresenterImp.upUserInfo. On success the profile is requested again, and
 * getUserInfoSuccess merges the server copy into the local record, posts a bus event and closes
 * the screen.
 */
package com.xx.servicecar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xx.servicecar.R;
import com.xx.servicecar.db.DBManager;
import com.xx.servicecar.model.MsgEvent;
import com.xx.servicecar.model.UserInfoBean;
import com.xx.servicecar.model.UserSecondInfoBean;
import com.xx.servicecar.presenter.UserInfoPresenterImp;
import com.xx.servicecar.selectphoto.PermissionsResultListener;
import com.xx.servicecar.util.AppConstants;
import com.xx.servicecar.util.BaseUtil;
import com.xx.servicecar.util.FileUtils;
import com.xx.servicecar.util.MyRxBus;
import com.xx.servicecar.util.ToastUtils;
import com.xx.servicecar.view.UserInfoView;
import com.xx.servicecar.widget.LoadDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import xx.com.sidebar.model.CommentBean;

/**
 * 个人信息
 */

public class UserInfoActivity extends BaseActivity implements UserInfoView {
    /**
     * The two options shared by both yes/no pickers; the picker callbacks compare the chosen name
     * against the same "是" text, so the labels here and there must change together.
     */
    private ArrayList<CommentBean> isYesOrNo = new ArrayList<>();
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
    /**
     * Stays 0 when there is no local record or no sysUser in it, and is sent unchanged with both
     * the save and the reload.
     */
    public long userId;
    /**
     * These area ids start from the stored record and are replaced when an area is picked;
     * districtid comes from org.id or from the third-level choice, and 0 means no district.
     */
    long provinceId;
    long cityId;
    long districtid;
    /**
     * driver and keeper hold the yes/no answers as booleans, set in initData and by the picker
     * callbacks; the save sends these values, not the text shown.
     */
    private boolean driver;
    private boolean keeper;
    /**
     * Paths chosen in the image selector; the list is passed back as origin so the earlier choice
     * is preselected, and only its first entry is uploaded.
     */
    private ArrayList<String> pathes = new ArrayList<>();
    static final int REQUEST_PICK_PICTURE = 2;

    @Override
    public void setUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user_info);
        // Binding must come after setContentView so the @BindView ids can be found in the inflated
        // layout.
        ButterKnife.bind(this);
        setTitle(R.string.title_user_info);
        setVisibelRightTv(R.string.save);
        isYesOrNo.add(new CommentBean("是"));
        isYesOrNo.add(new CommentBean("否"));
        // The layout's commit button is hidden; saving goes through the title-bar right text
        // instead, which onClick handles as tv_title_Right.
        btnCommit.setVisibility(View.GONE);
        // Both permission callbacks are empty and the code below runs without waiting for the
        // outcome, so loading the form does not depend on the grant.
        performRequestPermissions(AppConstants.FORCE_REQUIRE_PERMISSIONS,
                100, new PermissionsResultListener() {
                    @Override
                    public void onPermissionGranted() {
                    }

                    @Override
                    public void onPermissionDenied() {
                    }
                });
        //从本地拿取用户信息并初始化
        UserInfoBean userInfoBean = DBManager.getInstance(this).loadUserData();
        // Without a stored record the form stays empty and userId stays 0.
        if (userInfoBean != null) {
            if (userInfoBean.sysUser != null) {
                userId = userInfoBean.sysUser.id;
            }
            initData(userInfoBean);
        }
    }

    private void initData(UserInfoBean userInfoBean) {
        if (userInfoBean.sysUser != null) {
            BaseUtil.loadRoundImage(this, userInfoBean.sysUser.headImgUrl, ivHead);
            etName.setText(userInfoBean.sysUser.name);
            etPhone.setText(userInfoBean.sysUser.telephone);
        }
        // Concatenating with an empty string turns the stored age into text for setText.
        etAge.setText(userInfoBean.age + "");
        driver = userInfoBean.driver;
        if (driver) {
            tvIsDriver.setText("是");
        } else {
            tvIsDriver.setText("否");
        }
        keeper = userInfoBean.keeper;
        if (keeper) {
            tvDropCar.setText("是");
        } else {
            tvDropCar.setText("否");
        }
        provinceId = userInfoBean.province;
        cityId = userInfoBean.city;
        // If the record has no org, districtid and the address text keep their defaults.
        if (userInfoBean.org != null) {
            districtid = userInfoBean.org.id;
            tvMyAddress.setText(userInfoBean.org.relativeName);
        }
    }

    @OnClick({R.id.tv_title_Right, R.id.rl_my_address, R.id.rl_driver, R.id.rl_drop_car, R.id.iv_head})
    public void onClick(View view) {
        switch (view.getId()) {
            // count(1) with multi() limits the choice to one image; the result comes back in
            // onActivityResult under REQUEST_PICK_PICTURE.
            case R.id.iv_head:
                //头像
                MultiImageSelector.create()
                        .showCamera(true)
                        .multi()
                        .origin(pathes)
                        .count(1)
                        .start(this, REQUEST_PICK_PICTURE);
                break;
            // isShowThird asks the picker to offer a third level; 110 is the request code
            // onActivityResult matches for this result.
            case R.id.rl_my_address:
                //我住在
                startActivityForResult(new Intent(this, SelectCityActivity.class)
                        .putExtra("isShowThird", true), 110);
                break;
            case R.id.rl_driver:
                //是否是是驾驶员？
                BaseUtil.showOptionsPickerView(this, isYesOrNo, tvIsDriver, new BaseUtil.SelectOptionsPickerViewClick() {
                    @Override
                    public void selectOptionsPicker(String name, long id) {
                        // Any choice other than "是" sets driver to false.
                        if (name.equals("是")) {
                            driver = true;
                        } else {
                            driver = false;
                        }
                    }
                });
                break;
            case R.id.rl_drop_car:
                //可否代驾？
                BaseUtil.showOptionsPickerView(this, isYesOrNo, tvDropCar, new BaseUtil.SelectOptionsPickerViewClick() {
                    @Override
                    public void selectOptionsPicker(String name, long id) {
                        if (name.equals("是")) {
                            keeper = true;
                        } else {
                            keeper = false;
                        }
                    }
                });
                break;
            case R.id.tv_title_Right:
                //保存
                String name = etName.getText().toString().trim();
                // A true result from isShowRed is treated as an incomplete field. All five checks
                // run before the combined test, so none is skipped by short-circuiting. Age is
                // read but never checked.
                boolean isName = BaseUtil.isShowRed(etName, this);
                String telephone = etPhone.getText().toString().trim();
                boolean isPhone = BaseUtil.isShowRed(etPhone, this);
                String Age = etAge.getText().toString().trim();
                boolean isMyAddress = BaseUtil.isShowRed(tvMyAddress, this);
                boolean isDriver = BaseUtil.isShowRed(tvIsDriver, this);
                boolean isDropCar = BaseUtil.isShowRed(tvDropCar, this);
                // For example, an empty address text alone is enough to show the toast and send
                // nothing.
                if (isName || isPhone || isMyAddress || isDriver || isDropCar) {
                    ToastUtils.showToast(this, "请完善所有信息");
                } else {
                    LoadDialog.show(this, "保存中...");
                    // Only the first converted file is sent; when no image was picked compressFile
                    // stays null and the presenter receives null.
                    List<File> compressFiles = FileUtils.filesPathToFiles(pathes,this);
                    File compressFile = null;
                    if (compressFiles != null && compressFiles.size() > 0) {
                        compressFile = compressFiles.get(0);
                    }
                    new UserInfoPresenterImp(this).upUserInfo(this, userId, name, telephone, Age, provinceId, cityId, districtid, driver, keeper, compressFile);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves every field as it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == 110) {
                //得到地址数据
                CommentBean fristCommentBean = (CommentBean) data.getSerializableExtra("fristCommentBean");
                CommentBean secondComeBean = (CommentBean) data.getSerializableExtra("secondComeBean");
                CommentBean thirdComBean = (CommentBean) data.getSerializableExtra("thirdComBean");
                // Example: a province whose city id is 0 and no third level gives districtid 0 and
                // shows only the province name followed by a space.
                provinceId = fristCommentBean.id;
                cityId = secondComeBean.id;
                String name = "";
                if (cityId != 0) {
                    name = secondComeBean.name;
                }
                // Reset first so a district from an earlier choice is not kept when the new choice
                // has no third level.
                districtid = 0;
                if (thirdComBean != null) {
                    districtid = thirdComBean.id;
                    name += " " + thirdComBean.name;
                }
                tvMyAddress.setText(fristCommentBean.name + " " + name);
            } else if (requestCode == REQUEST_PICK_PICTURE) {//选择图片回调
                //获取返回的图片列表
                pathes = data.getStringArrayListExtra("select_result");
                if (pathes != null && pathes.size() > 0) {
                    BaseUtil.loadLocalFileRoundImage(this, pathes.get(0), ivHead);
                }
            }
        }
    }


    @Override
    public void UpdataUserInfoSuccess(Boolean data) {
        LoadDialog.dismiss(this);
        new UserInfoPresenterImp(this).getUserInfo(this, userId);
        ToastUtils.showToast(this, "保存成功");
        finish();
    }

    @Override
    public void UpdataUserInfoFailed(String message) {
        // The screen stays open with the entered values so the user can try again.
        LoadDialog.dismiss(this);
        ToastUtils.showToast(this, message);
    }


    @Override
    public void getUserInfoSuccess(UserInfoBean userInfoBean) {
        // Only the fields this screen edits are copied into the stored record, and anything else
        // already stored there is kept. Missing sysUser or org objects are created first so the
        // copies have somewhere to go.
        if (userInfoBean != null) {
            //从本地拿取用户信息
            UserInfoBean userInfoBean2 = DBManager.getInstance(this).loadUserData();
            if (userInfoBean2 == null) {
                userInfoBean2 = new UserInfoBean();
            }
            if (userInfoBean2.sysUser == null) {
                userInfoBean2.sysUser = new UserSecondInfoBean();
            }
            if (userInfoBean.sysUser != null) {
                userInfoBean2.sysUser.headImgUrl = userInfoBean.sysUser.headImgUrl;
                userInfoBean2.sysUser.name = userInfoBean.sysUser.name;
                userInfoBean2.sysUser.telephone = userInfoBean.sysUser.telephone;
            }
            userInfoBean2.age = userInfoBean.age;
            userInfoBean2.keeper = userInfoBean.keeper;
            userInfoBean2.driver = userInfoBean.driver;
            userInfoBean2.province = userInfoBean.province;
            userInfoBean2.city = userInfoBean.city;
            if (userInfoBean2.org == null) {
                userInfoBean2.org = new CommentBean();
            }
            if (userInfoBean.org != null) {
                userInfoBean2.org.id = userInfoBean.org.id;
                userInfoBean2.org.relativeName = userInfoBean.org.relativeName;
            }
            DBManager.getInstance(this).saveUserData(userInfoBean2);
            // Posted after the record is saved, so a subscriber that handles the "MyFragment" tag
            // and reads the record sees the merged data.
            MyRxBus.get().post(new MsgEvent<String>("MyFragment",
                    2, ""));
            finish();
        }
    }

    @Override
    public void getUserInfoFailer(String msg) {
    }
}
