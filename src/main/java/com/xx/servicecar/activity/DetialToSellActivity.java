/*
 * Shows the details of one vehicle listed for sale. setUI inflates the layout, binds the views and
 * reads "type" and "id" from the intent, then asks DetialToSellPresenter to load the record. The
 * result comes back through the DetailToSellView callbacks: getDetialToSellSuccess or
 * getDToSellFail. On success each row gets a label plus a value, and rows whose value is null,
 * blank or not positive are hidden. An image grid is also built, and a tap on an image opens
 * ImagePlayActivity. fileBean is shared by the success callback and the grid's click listener, and
 * it carries the full image URLs to the viewer.
 */
package com.xx.servicecar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xx.servicecar.R;
import com.xx.servicecar.adapter.ImageAdapter;
import com.xx.servicecar.model.ToSellBean;
import com.xx.servicecar.presenter.DetialToSellPresenter;
import com.xx.servicecar.util.BaseUtil;
import com.xx.servicecar.util.ToastUtils;
import com.xx.servicecar.view.DetailToSellView;
import com.xx.servicecar.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

import xx.com.sidebar.model.FileBean;

/**
 * 卖车详情页
 */
public class DetialToSellActivity extends BaseActivity implements DetailToSellView {
    @BindView(R.id.tv_carno)
    TextView tvCarno;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_licencedate)
    TextView tvLicencedate;
    @BindView(R.id.tv_insurancedate)
    TextView tvInsurancedate;
    @BindView(R.id.tv_trialdate)
    TextView tvTrialdate;
    @BindView(R.id.tv_trailer)
    TextView tvTrailer;
    @BindView(R.id.tv_user_type)
    TextView tvUserType;
    @BindView(R.id.tv_zhou)
    TextView tvZhou;
    @BindView(R.id.tv_drivingKm)
    TextView tvDrivingKm;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_method)
    TextView tvMethod;
    @BindView(R.id.tv_mali)
    TextView tvMali;
    @BindView(R.id.et_engineBrand)
    TextView etEngineBrand;
    @BindView(R.id.tv_paifang)
    TextView tvPaifang;
    @BindView(R.id.tv_meter)
    TextView tvMeter;
    @BindView(R.id.et_speedRatio)
    TextView etSpeedRatio;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.et_gear)
    TextView etGear;
    @BindView(R.id.tv_buy_method)
    TextView tvBuyMethod;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.gv_car_picture)
    MyGridView gvCarPicture;
    @BindView(R.id.tv_driveForm)
    TextView tvDriveForm;
    @BindView(R.id.tv_bussinsurancedate)
    TextView tvBussinsurancedate;
    /**
     * This is filled in getDetialToSellSuccess with prefixed image URLs and read later by the
     * grid's click listener when it starts the image viewer.
     */
    FileBean fileBean=new FileBean();

    @Override
    public void setUI(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because binding looks the annotated ids
        // up in the inflated view tree.
        setContentView(R.layout.activity_to_sell_detail);
        ButterKnife.bind(this);
        setTitle(R.string.title_car_detail);
        String type = getIntent().getStringExtra("type");
        // A missing id comes back as the default 0, which counts as invalid. The activity shows a
        // toast, finishes, and returns so that no load request is made.
        long id = getIntent().getLongExtra("id", 0l);
        if (id == 0) {
            ToastUtils.showToast(DetialToSellActivity.this, "参数错误");
            finish();
            return;
        }
        // The presenter gets this activity as its view. Its result arrives through the two
        // callbacks below, not as a return value.
        new DetialToSellPresenter(this).getDetailToSell(this, type, id);
    }

    @Override
    public void getDetialToSellSuccess(ToSellBean data) {
        isEmpty("车牌号:",data.licenceNo,tvCarno);
        // Images are handled only for a non-empty list. Otherwise the grid gets no adapter and no
        // click listener.
        if (data.fileStorageList != null && data.fileStorageList.size() > 0) {
            List<String> list = new ArrayList<>();
            for (FileBean bean : data.fileStorageList) {
                // Each URL is the image_url string resource followed by the stored path. For
                // example, if the prefix is P and the path is "car/1.jpg", the entry is P +
                // "car/1.jpg".
                list.add(getString(R.string.image_url) + bean.path);
            }
            fileBean.fileBeanList=list;
            // The adapter gets the raw FileBean list while the viewer gets the URL strings. Both
            // hold one entry per bean in the same order, so the clicked position indexes either
            // one.
            ImageAdapter adapter = new ImageAdapter(DetialToSellActivity.this, data.fileStorageList);
            gvCarPicture.setAdapter(adapter);
            gvCarPicture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    startActivity(new Intent(DetialToSellActivity.this, ImagePlayActivity.class)
                            .putExtra("position",position)
                            .putExtra("fileBean", fileBean));
                }
            });
        }
        tvBrand.setText("品牌型号:   " + data.brandSeriesModelDisplayName);
        if (data.driveForm != null) {
            tvDriveForm.setVisibility(View.VISIBLE);
            tvDriveForm.setText("驱动形式:   " + data.driveForm.name);
        } else {
            tvDriveForm.setVisibility(View.GONE);
        }
        // Province, city and county names are joined with no separator, and any null part is
        // skipped. If all three are null, the row stays visible with only its label.
        StringBuilder builder = new StringBuilder();
        if (data.organizationProvince != null) {
            builder.append(data.organizationProvince.name);
        }
        if (data.organizationCity != null) {
            builder.append(data.organizationCity.name);
        }
        if (data.organizationCounty != null) {
            builder.append(data.organizationCounty.name);
        }
        tvAddress.setText("归属地:   " + builder.toString());
        // The licence date, brand, axle count and price rows are always shown, whatever their
        // values.
        tvLicencedate.setText("上户时间:   " + data.licenceDate);
        isEmpty("交强险有效期:", data.insuranceDate, tvInsurancedate);
        isEmpty("商业险有效期",data.businessInsuranceDate,tvBussinsurancedate);
        isEmpty("审车有效期:", data.trialDate, tvTrialdate);
        if (data.trailer != null) {
            tvTrailer.setVisibility(View.VISIBLE);
            // trailer is a nullable Boolean. null hides the row, while true or false shows the yes
            // or no text.
            tvTrailer.setText("是否带挂:   " + (data.trailer ? "是" : "否"));
        } else {
            tvTrailer.setVisibility(View.GONE);
        }
        if (data.vehicleType != null) {
            tvUserType.setVisibility(View.VISIBLE);
            tvUserType.setText("落户类型：" + data.vehicleType.name);
        } else {
            tvUserType.setVisibility(View.GONE);
        }
        tvZhou.setText("轴数：" + data.axleNo);
        // A mileage of zero or below hides the row, so 0 is never displayed.
        if (data.drivingKm > 0) {
            tvDrivingKm.setVisibility(View.VISIBLE);
            tvDrivingKm.setText("公里数(万公里)：" + data.drivingKm);
        } else {
            tvDrivingKm.setVisibility(View.GONE);
        }
        tvPrice.setText("价格(万元)：" + data.expectedPrice);
        if (data.fuelWay != null) {
            tvMethod.setVisibility(View.VISIBLE);
            tvMethod.setText("燃油方式：" + data.fuelWay.name);
        } else {
            tvMethod.setVisibility(View.GONE);
        }
        isEmpty("马力:",data.horsepower,tvMali);
        if (data.engineBrand != null) {
            etEngineBrand.setVisibility(View.VISIBLE);
            etEngineBrand.setText("发动机品牌:" + data.engineBrand.name);
        } else {
            etEngineBrand.setVisibility(View.GONE);
        }
        isEmpty("排放标准:",data.emissionStand,tvPaifang);
        isEmpty("车厢长度(米):",data.carLength,tvMeter);
        isEmpty("速比:",data.speedRatio,etSpeedRatio);
        isEmpty("皮重:",data.tare,tvWeight);
        isEmpty("档位:",data.gear,etGear);
        // The selling type is shown in the view bound as tvBuyMethod.
        if (data.sellingType != null) {
            tvBuyMethod.setVisibility(View.VISIBLE);
            tvBuyMethod.setText("卖车方式：" + data.sellingType.name);
        } else {
            tvBuyMethod.setVisibility(View.GONE);
        }
        isEmpty("其他信息:",data.otherInfo,tvOther);
    }

    /**
     * Failure only shows the message. The activity stays open, and its rows keep whatever the
     * layout shows by default.
     */
    @Override
    public void getDToSellFail(String message) {
        ToastUtils.showToast(this, message);
    }

    /**
     * For non-blank content this shows "label   value", with three spaces, and makes the row
     * visible. Otherwise it hides the row. Any colon must already be part of head.
     */
    private void isEmpty(String head,String content,TextView textView){
        // Emptiness is judged by BaseUtil.isEmpty. For example, head "马力:" with content "350"
        // gives the text "马力:   350".
        if(!BaseUtil.isEmpty(content)){
            textView.setText(head+"   "+content);
            textView.setVisibility(View.VISIBLE);
        }else{
            textView.setVisibility(View.GONE);
        }
    }
}
