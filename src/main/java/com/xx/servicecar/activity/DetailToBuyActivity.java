/*
 * Shows a single purchase request fetched by id and lets the user phone its contact. setUI reads
 * the id and a type extra, shows or hides the call controls, and asks ToBuyDetailPresenterImp for
 * the detail, passing this activity as the view. getToBuyDetailSuccess then fills each line, hides
 * those with no data, and stores the contact phone used by the call button. A tap on that button
 * sends notifyB for the same id and then dials directly, provided the CALL_PHONE permission is
 * already held.
 */
package com.xx.servicecar.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xx.servicecar.R;
import com.xx.servicecar.model.ToBuyBean;
import com.xx.servicecar.presenter.ToBuyDetailPresenterImp;
import com.xx.servicecar.selectphoto.PermissionsResultListener;
import com.xx.servicecar.util.BaseUtil;
import com.xx.servicecar.util.ToastUtils;
import com.xx.servicecar.view.ToBuyDetailView;
import com.xx.servicecar.widget.LoadDialog;

public class DetailToBuyActivity extends BaseActivity implements ToBuyDetailView {
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.tv_years)
    TextView tvYears;
    @BindView(R.id.tv_mali)
    TextView tvMali;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_meter)
    TextView tvMeter;
    @BindView(R.id.tv_method)
    TextView tvMethod;
    @BindView(R.id.tv_telephone)
    TextView tvTelephone;
    @BindView(R.id.tv_paifang)
    TextView tvPaifang;
    @BindView(R.id.btn_callphone)
    LinearLayout btnCallphone;
    @BindView(R.id.tv_buy_method)
    TextView tvBuyMethod;
    @BindView(R.id.tv_zhou)
    TextView tvZhou;
    @BindView(R.id.tv_user_type)
    TextView tvUserType;
    @BindView(R.id.tv_driveForm)
    TextView tvDriveForm;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_tobuy_personname)
    TextView tvTobuyPersonname;

    /**
     * Taken from the "id" intent extra, 0 if absent; it is used for both the detail request and
     * notifyB.
     */
    private long id;
    /**
     * Stays empty until the detail loads, so a tap before then sends notifyB but dials nothing.
     */
    private String phoneNum = "";

    @Override
    public void setUI(Bundle savedInstanceState) {

        setContentView(R.layout.activity_buy_car_detail);
        ButterKnife.bind(this);
        setTitle(R.string.title_buy_car_detial);
        id = getIntent().getLongExtra("id", 0);
        int type = getIntent().getIntExtra("type",0);

        // Types 1 and 2 hide the buyer name and the call button; any other value, including the
        // default 0, shows the button.
        if(type == 1 ||type == 2){
            tvTobuyPersonname.setVisibility(View.GONE);
            btnCallphone.setVisibility(View.GONE);
        }else{
            btnCallphone.setVisibility(View.VISIBLE);
        }
        LoadDialog.show(this, "加载中...");
        new ToBuyDetailPresenterImp(this).getToBuyDetial(this, id);
    }

    @OnClick({R.id.btn_callphone})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_callphone:
                // notifyB is sent on every tap, whether or not a call is then placed.
                new ToBuyDetailPresenterImp(this).notifyB(this, id);

                if (!BaseUtil.isEmpty(phoneNum)) {

                    Intent intent = new Intent(Intent.ACTION_CALL);
                    Uri data = Uri.parse("tel:" + phoneNum);
                    intent.setData(data);


                    // Without CALL_PHONE the permission is requested with code 100 and the method
                    // returns. The grant callback does nothing, so once permission is granted the
                    // user must tap again to place the call.
                    if (ActivityCompat.checkSelfPermission(this,
                            Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                        performRequestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 100, new PermissionsResultListener() {
                            @Override
                            public void onPermissionGranted() {

                            }

                            @Override
                            public void onPermissionDenied() {

                                ToastUtils.showToast(DetailToBuyActivity.this, "您拒绝授权,会导致应用无法正常使用可以在系统设置中重新开启权限");
                            }
                        });

                        return;
                    }
                    startActivity(intent);
                }
                break;

        }
    }

    @Override
    public void getToBuyDetailSuccess(ToBuyBean model) {

        LoadDialog.dismiss(this);

        // isEmpty hides a line when its value is empty, so each line it handles may disappear.
        isEmpty("品牌型号：", model.brandSeriesModelDisplayName,tvBrand);

        tvYears.setVisibility(View.VISIBLE);
        // Missing purchase years, or an empty name, shows the 0-1年 default instead of hiding the
        // line.
        if (model.purchaseYears==null)
            tvYears.setText("购车年限："+"0-1年");
        else
            tvYears.setText("购车年限："+(BaseUtil.isEmpty(model.purchaseYears.name)?"0-1年":model.purchaseYears.name));

        isEmpty("马力：", model.horsepower, tvMali);

        isEmpty("皮重：", model.tare, tvWeight);

        isEmpty("求购价格(万元)：", model.expectedPrice, tvPrice);

        // The address line needs a province name; the city is appended after a space and becomes
        // an empty string when absent.
        if(model.organProvince!=null && !BaseUtil.isEmpty(model.organProvince.name))
        {
            tvAddress.setVisibility(View.VISIBLE);
            tvAddress.setText("归属地："+ model.organProvince.name + " " + (model.organCity != null ? model.organCity.name : ""));
        }else
        {
            tvAddress.setVisibility(View.GONE);
        }


        if(model.vehicleType!=null&& !BaseUtil.isEmpty(model.vehicleType.name))
        {

            tvUserType.setText("落户类型：" + model.vehicleType.name );
            tvUserType.setVisibility(View.VISIBLE);

        }else {
            tvUserType.setVisibility(View.GONE);
        }

        isEmpty("车厢长度(米)：", model.carLength, tvMeter);

        if(model.generalDriveForm!=null&& !BaseUtil.isEmpty(model.generalDriveForm.name))
        {
            tvDriveForm.setVisibility(View.VISIBLE);
            tvDriveForm.setText("驱动形式：" + model.generalDriveForm.name );
        }else
        {
            tvDriveForm.setVisibility(View.GONE);
        }

        if(model.fuelWay!=null && !BaseUtil.isEmpty(model.fuelWay.name))
        {
            tvMethod.setVisibility(View.VISIBLE);
            // isEmpty repeats the check just made on the same name, so the visibility set above is
            // simply confirmed.
            isEmpty("燃油方式：", model.fuelWay.name, tvMethod);
        }else {
            tvMethod.setVisibility(View.GONE);
        }

        if(model.purchaseType!=null && !BaseUtil.isEmpty(model.purchaseType.name))
        {
            tvBuyMethod.setVisibility(View.VISIBLE);
            isEmpty("购买方式：", model.purchaseType.name, tvBuyMethod);
        }else {
            tvBuyMethod.setVisibility(View.GONE);
        }

        if(model.emissionStand!=null && !BaseUtil.isEmpty(model.emissionStand.name))
        {
            tvPaifang.setVisibility(View.VISIBLE);
            tvPaifang.setText("排放标准："+model.emissionStand.name);
        }else {
            tvPaifang.setVisibility(View.GONE);
        }

        // The raw contact phone is stored for the call button and shown without a label.
        phoneNum = model.contactPhone;
        tvTelephone.setText( phoneNum);

    }

    /**
     * Writes the head, three spaces and the content, then makes the view visible; empty content
     * hides the view instead. For example, head 马力： with content 300 gives "马力：   300".
     */
    private void isEmpty(String head, String content, TextView textView) {

        if (!BaseUtil.isEmpty(content)) {
            textView.setText(head + "   " + content);
            textView.setVisibility(View.VISIBLE);
        } else {

            textView.setVisibility(View.GONE);
        }

    }

    /**
     * Only closes the loading dialog: no message is shown, and the lines keep their layout
     * defaults.
     */
    @Override
    public void getToBuyDetailFailur(String msg) {

        LoadDialog.dismiss(this);

    }

    /**
     * The result of notifyB needs no change to the screen.
     */
    @Override
    public void getNotifySuccess(Void model) {

    }

}
