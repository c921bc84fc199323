/*
 * Shows one order and lets the user apply for a refund on it. setUI reads the order id and
 * initView loads the order through the detail presenter, whose success callback fills the layout
 * in initData. Tapping the first button checks that a refund reason was typed, and cancelOrder
 * then sends the id and reason through the cancel presenter. On success the screen returns
 * RESULT_OK and closes.
 */
package com.xx.servicecar.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xx.servicecar.R;
import com.xx.servicecar.model.OrderBean;
import com.xx.servicecar.presenter.OrderCancelPresenterImp;
import com.xx.servicecar.presenter.OrderDetailPresenterImp;
import com.xx.servicecar.util.BaseUtil;
import com.xx.servicecar.util.ToastUtils;
import com.xx.servicecar.view.OrderCancelView;
import com.xx.servicecar.view.OrderDetailView;
import com.xx.servicecar.widget.LoadDialog;

import xx.com.sidebar.model.CommentBean;

/***
 * 申请退款
 */
public class ApplyRefundActivity extends BaseActivity {
    @BindView(R.id.order_status)
    TextView orderStatus;
    @BindView(R.id.tv_recive_name)
    TextView tvReciveName;
    @BindView(R.id.tv_recive_phone)
    TextView tvRecivePhone;
    @BindView(R.id.rl)
    RelativeLayout rl;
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
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.btn_deal1)
    TextView btnDeal1;
    @BindView(R.id.btn_deal2)
    TextView btnDeal2;
    @BindView(R.id.tv_expectedPrice)
    TextView tvExpectedPrice;
    @BindView(R.id.et_refund_reason)
    EditText etRefundReason;
    @BindView(R.id.ll_refund_reason)
    LinearLayout llRefundReason;

    /**
     * Read once in setUI, 0 when the extra is missing; both the detail load and the refund request
     * use it.
     */
    private long orderId = 0;

    @Override
    public void setUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_detail_order);
        ButterKnife.bind(this);
        orderId = getIntent().getLongExtra("orderId", 0);
        initView();
    }

    private void initView() {
        setTitle(R.string.title_apply_refun);
        // Both detail callbacks dismiss this dialog, so it closes on success and on failure.
        LoadDialog.show(this, "加载中...");
        new OrderDetailPresenterImp(new OrderDetailView() {
            @Override
            public void getOrderDetailSuccess(OrderBean data) {
                LoadDialog.dismiss(ApplyRefundActivity.this);
                initData(data);
            }

            @Override
            public void gettOrderDetailFailed(String message) {
                LoadDialog.dismiss(ApplyRefundActivity.this);
                ToastUtils.showToast(ApplyRefundActivity.this,message);
            }
        }).getDetail(this, orderId);
    }

    private void initData(OrderBean orderBean) {
        // A null status skips the completed check here and the button switch further down.
        if (orderBean.orderStatus!=null){
            orderStatus.setText(orderBean.orderStatus.name);
            // finish() does not return, so the rest of initData still fills the views after this
            // toast.
            if (orderBean.orderStatus.code.equals("cardOrder_completed")){
                ToastUtils.showToast(this,"订单已完成，不可申请退款");
                setResult(RESULT_OK);
                finish();
            }
        }

        tvName.setText("姓名："+orderBean.contactPerson);
        tvPhone.setText(orderBean.contactPhone);
        //办理时间
        String date = BaseUtil.stampToDate(orderBean.processingDate);
        // stampToDate gives date and time; only the part before the first space is kept, and
        // processingTime is appended instead.
        if (!BaseUtil.isEmpty(date))
        {
            date=date.split(" ")[0];
        }
        tvTime.setText("办理时间：" + date + " " + orderBean.processingTime);
        //办理机构
        if (orderBean.vehicleOffice != null) {
            String provinceName="";
            if (orderBean.vehicleOffice.organizationProvince!=null)
            {
                provinceName=orderBean.vehicleOffice.organizationProvince.name;
            }
            String cityName = "";
            if (orderBean.vehicleOffice.organizationCity!=null)
            {
                cityName=orderBean.vehicleOffice.organizationCity.name;
            }

            String ad = orderBean.vehicleOffice.name;
            tvAddress.setText(provinceName +cityName+
                    ad);
        }
        CommentBean fristCommentBean = orderBean.vehicleBrand;
        CommentBean secondComeBean = orderBean.vehicleSeries;
        CommentBean thirdComBean = orderBean.vehicleModel;
        String brandName = "";
        // Brand and series are joined by a space; with no brand but a series the text starts with
        // a space.
        if (fristCommentBean != null)
            brandName = fristCommentBean.name;
        if (secondComeBean != null)
            brandName = brandName + " " + secondComeBean.name;
        String modeName = "";


        if (thirdComBean != null)
            modeName = thirdComBean.name;
        tvCarModel.setText("品牌型号：" + brandName);
        tvCarSeril.setText("车辆车型：" + modeName);
        //办理项目
        if (orderBean.vehicleCard != null) {
            tvProjectName.setText("办理项目：" + orderBean.vehicleCard.name);
        }
        //支付金额
        tvExpectedPrice.setVisibility(View.VISIBLE);
        tvExpectedPrice.setText("支付金额："  + orderBean.orderAmount );
        // The numbers passed to setTextColor in this method equal the lengths of the label
        // prefixes set here, such as 5 for the payment label and 7 for the creation-time label.
        BaseUtil.setTextColor(this, tvExpectedPrice, 5, R.color.c_ff1a13);
        tvReciveName.setText(BaseUtil.isEmpty(orderBean.receiver) ? "接单人：" : "接单人：" + orderBean.receiver);
        tvRecivePhone.setText(BaseUtil.isEmpty(orderBean.receiverMobile) ? "电话：" : "电话：" + orderBean.receiverMobile);
        // Only the first button is used on this screen.
        btnDeal2.setVisibility(View.GONE);//第二个按钮

        if (orderBean.orderStatus != null) {
            // Both handled statuses show the refund button and the reason box and differ only in
            // whether the receiver lines appear; any other status leaves them as the layout sets
            // them.
            switch (orderBean.orderStatus.code) {
                case "cardOrder_toBeReceived":
                    tvReciveName.setVisibility(View.GONE);
                    tvRecivePhone.setVisibility(View.GONE);
                    btnDeal1.setText("申请退款");
                    llRefundReason.setVisibility(View.VISIBLE);
                    break;
                case "cardOrder_processing":
                    tvReciveName.setVisibility(View.VISIBLE);
                    tvRecivePhone.setVisibility(View.VISIBLE);
                    btnDeal1.setText("申请退款");
                    llRefundReason.setVisibility(View.VISIBLE);
                    break;

            }
        }
        tvOrderNum.setText("订单号：" + orderBean.orderNo);
        tvOrderTime.setText("订单创建时间：" + orderBean.gmtCreate);
        //部分文字颜色
        BaseUtil.setTextColor(this, tvReciveName, 4, R.color.c_999999);
        BaseUtil.setTextColor(this, tvRecivePhone, 3, R.color.c_999999);
        BaseUtil.setTextColor(this, tvCarModel, 5, R.color.c_999999);

        BaseUtil.setTextColor(this, tvCarSeril, 5, R.color.c_999999);
        BaseUtil.setTextColor(this, tvProjectName, 5, R.color.c_999999);
        BaseUtil.setTextColor(this, tvOrderNum, 4, R.color.c_999999);
        BaseUtil.setTextColor(this, tvOrderTime, 7, R.color.c_999999);
    }
    /**
     * Only the first action button is bound.
     */
    @OnClick({R.id.btn_deal1})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.btn_deal1:
                onClickBtn1();
                break;
            default:
                break;
        }
    }
    private void onClickBtn1() {
        // The reason is trimmed first, so a reason made only of spaces counts as empty.
        if (BaseUtil.isEmpty(etRefundReason.getText().toString().trim())){
            ToastUtils.showToast(this,"请输入退款原因");
        }else {
            cancelOrder();
        }
    }

    /**
     * Shows no loading dialog; on failure the screen stays open with the reason kept, so the
     * request can be sent again.
     */
    public void cancelOrder() {
        new OrderCancelPresenterImp(new OrderCancelView() {
            @Override
            public void getComOrderSuccess(Boolean data) {
                ToastUtils.showToast(ApplyRefundActivity.this,"退款申请提交成功");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void gettComOrderFailed(String message) {
                ToastUtils.showToast(ApplyRefundActivity.this,message);
            }
        }).cancelOrder(this,orderId,etRefundReason.getText().toString().trim());
    }
}
