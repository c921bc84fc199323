/*
 * Shows one driver job application. setUI takes a DriverJobBean from the "bean" extra and uses
 * only its id to ask DetailJobPresenter for the full record, and the answer fills the text views
 * through initData. The refund button asks MyPublishJobPresenterImp to take the application down;
 * on success the screen returns RESULT_OK and closes. Among the MyPublishJobView callbacks, only
 * getsoldOutSuccess does anything here.
 */
package com.xx.servicecar.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xx.servicecar.R;
import com.xx.servicecar.model.DriverJobBean;
import com.xx.servicecar.presenter.DetailJobPresenter;
import com.xx.servicecar.presenter.MyPublishJobPresenterImp;
import com.xx.servicecar.util.ToastUtils;
import com.xx.servicecar.view.DetailJobView;
import com.xx.servicecar.view.MyPublishJobView;

import java.util.List;

public class DetailJobActivity extends BaseActivity implements MyPublishJobView, DetailJobView {
    @BindView(R.id.et_conect_name)
    TextView tvConectName;
    @BindView(R.id.et_conect_phone)
    TextView tvConectPhone;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.et_age)
    TextView tvAge;
    @BindView(R.id.et_experience)
    TextView tvExperince;
    @BindView(R.id.et_wechat)
    TextView tvWechat;
    @BindView(R.id.tv_my_graduate)
    TextView tvGrade;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_evaluation)
    TextView tvComment;
    @BindView(R.id.btn_refund)
    Button btnRefund;
    /**
     * Taken from the passed bean; it stays 0 if no bean was passed.
     */
    private long id;

    @Override
    public void setUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_detail_job);
        ButterKnife.bind(this);
        setTitle(R.string.title_driver_job_detail);
        // type defaults to 1; only 2 hides the takedown button.
        int type = getIntent().getIntExtra("type",1);
        if(type==2){
            btnRefund.setVisibility(View.GONE);
        }
        DriverJobBean driverJobBean = (DriverJobBean) getIntent().getSerializableExtra("bean");
        // Without a bean, no request is sent and the views keep their layout values.
        if (driverJobBean != null) {
            id = driverJobBean.id;
            new DetailJobPresenter(this).getDetailJob(this,id);
        }
    }

    /**
     * Copies the fetched record into the views.
     */
    private void initData(DriverJobBean driverJobBean) {
        tvConectName.setText(driverJobBean.contact);
        tvConectPhone.setText(driverJobBean.contactPhone);
        tvExperince.setText(driverJobBean.experience);
        // A null education or sex shows a single space.
        String grade;
        if(driverJobBean.educationBackground==null){
            grade = " ";
        }else {
            grade = driverJobBean.educationBackground.name;
        }
        tvGrade.setText(grade);
        String sex;
        if(driverJobBean.sex==null){
            sex = " ";
        }else{
            sex = driverJobBean.sex.name;
        }
        tvSex.setText(sex);
        tvAge.setText(driverJobBean.age);
        tvWechat.setText(driverJobBean.weChatId);
        // A null address part becomes an empty string, so with only the province set, e.g. "A",
        // the text is "A" followed by two double-space gaps.
        String startProvince = "";
        if(driverJobBean.expectWorkProvince==null){
            startProvince = "";
        }else {
            startProvince = driverJobBean.expectWorkProvince.name;
        }
        String startCity = "";
        if(driverJobBean.expectWorkCity==null){
            startCity = "";
        }else {
            startCity = driverJobBean.expectWorkCity.name;
        }
        String startCounty = "";
        if(driverJobBean.expectWorkCounty==null){
            startCounty = "";
        }else {
            startCounty = driverJobBean.expectWorkCounty.name;
        }
        tvAddress.setText(startProvince+"  "+startCity+"  "+startCounty);
        tvComment.setText(driverJobBean.selfAssessment);
    }


    @OnClick({R.id.btn_refund})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_refund:
                // Sends the id stored in setUI, which is 0 when no bean was passed.
                new MyPublishJobPresenterImp(this).soldOutDriverApplyJob(this,id);
                break;
        }
    }

    @Override
    public void getsoldOutSuccess(Void result) {
        ToastUtils.showToast(this,"下架成功");
        // RESULT_OK tells the caller the takedown succeeded before the screen closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void getPublishMyJobListSuccess(List<DriverJobBean> commentBeanList) {

    }

    @Override
    public void getDeleteSuccess(Void result) {

    }

    @Override
    public void getDetialJobSuccess(DriverJobBean driverJobBean) {
        initData(driverJobBean);
    }

    @Override
    public void getFailer(String msg) {
        ToastUtils.showToast(this,msg);
    }
}
