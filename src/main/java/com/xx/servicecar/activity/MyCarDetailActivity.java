/*
 * Shows one truck's stored details for reading. The MainCarBean in the "mainCarBean" extra
 * supplies only the truckBaseId for a DetailCarPresenter request. The fetched bean then replaces
 * it, and initData copies its fields into the views and builds full image URLs into pathes.
 * Tapping the photo opens SelectCarPicActivity with those URLs. The right title text opens
 * UpdateMyCarActivity with the current bean. When the edit screen returns a "sell" flag, this
 * screen closes and passes the flag on; when it returns no data, the details are fetched again.
 */
package com.xx.servicecar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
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
import com.xx.servicecar.presenter.DetailCarPresenter;
import com.xx.servicecar.util.BaseUtil;
import com.xx.servicecar.util.ToastUtils;
import com.xx.servicecar.view.DetailCarView;
import com.xx.servicecar.widget.LoadDialog;

import java.util.ArrayList;

import xx.com.sidebar.model.FileBean;

public class MyCarDetailActivity extends BaseActivity implements DetailCarView {

    @BindView(R.id.iv_car_picture)
    ImageView ivCarPicture;
    @BindView(R.id.tv_car_num)
    TextView tvCarNum;
    @BindView(R.id.tv_car_pic_num)
    TextView tvCarPicNum;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.rl_car_type)
    RelativeLayout rlCarType;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_car_address)
    RelativeLayout rlCarAddress;
    @BindView(R.id.tv_axleno)
    TextView tvAxleno;
    @BindView(R.id.tv_drivingKm)
    TextView tvDrivingKm;
    @BindView(R.id.tv_licencedate)
    TextView tvLicencedate;
    @BindView(R.id.tv_driveForm)
    TextView tvDriveForm;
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
    @BindView(R.id.rl_car_infos)
    LinearLayout rlCarInfos;

    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.tv_vehicle_type)
    TextView tvVehicleType;
    @BindView(R.id.rl_vehicle_type)
    RelativeLayout rlVehicleType;
    @BindView(R.id.tv_businsurancedate)
    TextView tvBusinsurancedate;
    @BindView(R.id.et_emissionStand)
    TextView etEmissionStand;
    @BindView(R.id.et_carLength)
    TextView etCarLength;
    @BindView(R.id.et_speedRatio)
    TextView etSpeedRatio;
    @BindView(R.id.et_tare)
    TextView etTare;
    @BindView(R.id.et_gear)
    TextView etGear;
    @BindView(R.id.tv_trailer)
    TextView tvTrailer;
    @BindView(R.id.rl_trailer)
    RelativeLayout rlTrailer;
    @BindView(R.id.tv_expectedPrice)
    TextView tvExpectedPrice;
    @BindView(R.id.tv_price_hint)
    TextView tvPriceHint;
    @BindView(R.id.et_fuelWay)
    TextView etFuelWay;
    @BindView(R.id.et_horsepower)
    TextView etHorsepower;
    @BindView(R.id.et_engineBrand)
    TextView etEngineBrand;
    @BindView(R.id.rl_driveForm)
    RelativeLayout rlDriveForm;

    /**
     * Full image URLs, rebuilt by every initData call and handed to the picture screen.
     */
    private ArrayList<String> pathes = new ArrayList<>();
    /**
     * Starts as the bean from the intent; after each successful fetch it is the bean the presenter
     * returned.
     */
    private MainCarBean mainCarBean;

    @Override
    public void setUI(Bundle savedInstanceState) {
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_my_car_detail);
        setTitle("卡车详情");
        setVisibelRightTv("修改");
        ButterKnife.bind(this);

        mainCarBean = (MainCarBean) getIntent().getSerializableExtra("mainCarBean");

        // The intent bean must be present and carry truckBaseId. The answer comes through
        // getCarDetailSuccess or getCarDetailFaile.
        new DetailCarPresenter(this).getCarDetail(this, mainCarBean.truckBaseId);

    }

    private void initData() {
        // The fetched bean's own id is copied into truckBaseId. The reload in onActivityResult
        // passes that field to getCarDetail, and the bean also travels to the edit screen.
        mainCarBean.truckBaseId = mainCarBean.id;
        tvCarNum.setText(mainCarBean.licenceNo);

        // Cleared first so a reload does not add the same URLs twice.
        pathes.clear();
        if (mainCarBean.fileStorageList != null && mainCarBean.fileStorageList.size() > 0) {
            for (FileBean filebean : mainCarBean.fileStorageList) {
                // Each stored path is appended to the image base address from the string
                // resources.
                pathes.add(getString(R.string.image_url) + filebean.path);
            }

            // The first image is used as the cover. The count is shown out of 20, so three stored
            // images give "3/20张".
            Glide.with(this).load(pathes.get(0)).into(ivCarPicture);
            tvCarPicNum.setText((mainCarBean.fileStorageList.size() + "/20张"));

        } else {
            ivCarPicture.setImageResource(R.mipmap.icon_no_car);
            tvCarPicNum.setText(R.string.la_pic_num);
        }

        tvBusinsurancedate.setText(BaseUtil.isEmpty(mainCarBean.businessInsuranceDate) ? "" : mainCarBean.businessInsuranceDate);
        // Brand, series and model names are joined with no separator, and any null part is
        // skipped.
        StringBuilder stringBuilder = new StringBuilder();

        if (mainCarBean.vehicleBrand != null) {
            stringBuilder.append(mainCarBean.vehicleBrand.name);
        }

        if (mainCarBean.vehicleSeries != null) {
            stringBuilder.append(mainCarBean.vehicleSeries.name);
        }
        if (mainCarBean.vehicleModel != null) {
            stringBuilder.append(mainCarBean.vehicleModel.name);
            // The drive-form row is shown only for these two model names and hidden for any other.
            // Without a vehicleModel, the row keeps whatever visibility it had.
            if (mainCarBean.vehicleModel.name.equals("自卸车")) {
                if (mainCarBean.driveForm != null) {
                    tvDriveForm.setText(mainCarBean.driveForm.name);
                }
                rlDriveForm.setVisibility(View.VISIBLE);
            } else if (mainCarBean.vehicleModel.name.equals("牵引车")) {
                rlDriveForm.setVisibility(View.VISIBLE);
                if (mainCarBean.driveForm != null) {
                    tvDriveForm.setText(mainCarBean.driveForm.name);
                }
            } else {
                rlDriveForm.setVisibility(View.GONE);
            }
        }
        tvType.setText(BaseUtil.isEmpty(stringBuilder.toString()) ? "" : stringBuilder.toString());

        // Province, city and county names are joined the same way into the address.
        StringBuilder citsy = new StringBuilder();
        if (mainCarBean.organizationProvince != null) {
            citsy.append(mainCarBean.organizationProvince.name);
        }

        if (mainCarBean.organizationCity != null) {
            citsy.append(mainCarBean.organizationCity.name);
        }
        if (mainCarBean.organizationCounty != null) {
            citsy.append(mainCarBean.organizationCounty.name);
        }
        tvAddress.setText(BaseUtil.isEmpty(citsy.toString()) ? "" : citsy.toString());
        tvLicencedate.setText(mainCarBean.licenceDate);
        tvInsurancedate.setText(mainCarBean.insuranceDate);
        tvTrialdate.setText(mainCarBean.trialDate);

        // The Boolean has three states: true shows yes, false shows no, and null leaves the field
        // blank.
        Boolean trailer = mainCarBean.trailer;
        if (trailer != null) {
            if (trailer) {
                tvTrailer.setText("是");
            } else {
                tvTrailer.setText("否");
            }
        } else {
            tvTrailer.setText("");
        }


        if (mainCarBean.vehicleType != null) {
            tvVehicleType.setText(mainCarBean.vehicleType.name);
        }
        tvAxleno.setText(mainCarBean.axleNo);
        // A mileage of zero or less shows as blank. For example, 0 shows "" and 12000 shows
        // "12000".
        tvDrivingKm.setText("" + (mainCarBean.drivingKm > 0 ? mainCarBean.drivingKm : ""));
        // expectedPrice is a boxed number shown through doubleValue, so 12.5 is displayed as
        // "12.5".
        tvExpectedPrice.setText("" + mainCarBean.expectedPrice.doubleValue());
        if (mainCarBean.fuelWay != null) {
            etFuelWay.setText(mainCarBean.fuelWay.name);
        }
        etHorsepower.setText(mainCarBean.horsepower);
        if (mainCarBean.engineBrand != null) {
            etEngineBrand.setText(mainCarBean.engineBrand.name);
        }
        etEmissionStand.setText(mainCarBean.emissionStand);
        etCarLength.setText(mainCarBean.carLength);
        etSpeedRatio.setText(mainCarBean.speedRatio);
        etTare.setText(mainCarBean.tare);
        etGear.setText(mainCarBean.gear);

    }

    @OnClick({R.id.iv_car_picture, R.id.tv_title_Right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_car_picture:
                Bundle bundle1 = new Bundle();
                bundle1.putStringArrayList("paths", pathes);
                bundle1.putBoolean("isDetail", true);
                // isDetail true opens the pictures for viewing with the URLs built in initData.
                startActivityForResult(SelectCarPicActivity.class, bundle1, 116);
                break;
            case R.id.tv_title_Right:
                Bundle bundle = new Bundle();
                bundle.putSerializable("mainCarBean", mainCarBean);
                // Request code 117 is the one onActivityResult reacts to.
                startActivityForResult(UpdateMyCarActivity.class, bundle, 117);
                break;
        }
    }

    @Override
    public void getCarDetailSuccess(MainCarBean mainCarBeans) {

        // Closing the dialog matters on the reload path, where onActivityResult opened it.
        LoadDialog.dismiss(this);
        mainCarBean = mainCarBeans;
        initData();
    }

    @Override
    public void getCarDetailFaile(String msg) {
        LoadDialog.dismiss(this);
        ToastUtils.showToast(this, msg);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An edit that returns RESULT_OK either closes this screen or refreshes it, depending on
        // whether data came back.
        if (resultCode == RESULT_OK && requestCode == 117) {
            if (data != null) {
                boolean sell = data.getBooleanExtra("sell", false);
                // A sold truck is passed up with the same flag, and this screen finishes.
                if (sell) {
                    Intent intent = new Intent();
                    intent.putExtra("sell", true);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            } else {
                // No data means the truck was only changed, so its details are fetched again. The
                // dialog closes in either presenter callback.
                LoadDialog.show(this, "更新中...");
                new DetailCarPresenter(this).getCarDetail(this, mainCarBean.truckBaseId);
            }
        }
    }
}
