/*
 * Shows the summary of a booked order, passed in as intent extras by SilenceDealActivity, and
 * starts payment for it. The pay button opens WXPayEntryActivity with the order id. When that
 * screen returns RESULT_OK, this screen returns RESULT_OK and closes, which lets
 * SilenceDealActivity finish in turn.
 */
package com.xx.servicecar.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xx.servicecar.R;
import com.xx.servicecar.util.BaseUtil;
import com.xx.servicecar.wxapi.WXPayEntryActivity;

import xx.com.sidebar.model.CommentBean;

public class SilenceOrderCommitActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_car_model)
    TextView tvCarModel;
    @BindView(R.id.tv_car_seril)
    TextView tvCarSeril;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_expectedPrice)
    TextView tvExpectedPrice;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Read from the extras with 0 as the default when absent. It is the only value passed to the
     * payment screen.
     */
    private long orderId;

    @Override
    public void setUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_silence_order);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitle(R.string.title_silence_order);
        btnCommit.setText("付款");
        Intent intent = getIntent();
        tvName.setText("姓名：" + intent.getStringExtra("contactPerson"));
        tvPhone.setText(intent.getStringExtra("contactPhone"));
        // The date and the half-day label come from the values SilenceDealActivity stored once the
        // time picker accepted them.
        tvTime.setText("办理时间：" + intent.getStringExtra("processingDate") + " " + intent.getStringExtra("processingTime"));
        tvAddress.setText(intent.getStringExtra("address") + " " + intent.getStringExtra("policename"));
        CommentBean fristCommentBean = (CommentBean) getIntent().getSerializableExtra("fristCommentBean");
        CommentBean secondComeBean = (CommentBean) getIntent().getSerializableExtra("secondComeBean");
        CommentBean thirdComBean = (CommentBean) getIntent().getSerializableExtra("thirdComBean");
        // Needs all three car type beans in the extras. The first two names are joined without a
        // separator.
        tvCarModel.setText("品牌型号：" + fristCommentBean.name + secondComeBean.name);
        tvCarSeril.setText("车辆车型：" + thirdComBean.name);
        tvProjectName.setText("办理项目：" + getIntent().getStringExtra("projectName"));
        tvExpectedPrice.setText("支付金额：" + getIntent().getStringExtra("expectedPrice"));
        tvOrderNum.setText("订单号：" + getIntent().getStringExtra("orderNo"));
        tvOrderTime.setText("订单创建时间：" + getIntent().getStringExtra("OrderTime"));
        orderId = getIntent().getLongExtra("orderId", 0);
        // The counts match the length of each label prefix: 5 for each of the first four labels, 4
        // for the order number label and 7 for the creation time label.
        BaseUtil.setTextColor(this, tvCarModel, 5, R.color.c_999999);
        BaseUtil.setTextColor(this, tvCarSeril, 5, R.color.c_999999);
        BaseUtil.setTextColor(this, tvProjectName, 5, R.color.c_999999);
        BaseUtil.setTextColor(this, tvExpectedPrice, 5, R.color.c_ff1a13);
        BaseUtil.setTextColor(this, tvOrderNum, 4, R.color.c_999999);
        BaseUtil.setTextColor(this, tvOrderTime, 7, R.color.c_999999);
    }


    @OnClick(R.id.btn_commit)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                //微信支付
                startActivityForResult(new Intent(SilenceOrderCommitActivity.this, WXPayEntryActivity.class)
                        .putExtra("orderId", orderId), 158);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK, whatever the request code, is taken as payment done. Other results keep
        // the screen open, so payment can be started again.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
