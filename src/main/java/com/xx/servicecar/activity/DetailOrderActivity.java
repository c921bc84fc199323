/*
 * Shows one service order fetched by its id, and turns the order's status code into status labels
 * and the two action buttons at the bottom. setUI reads the id from the launching intent and
 * initView requests the detail. The success callback stores the order in orderBean, and initData
 * fills the screen from it. The button handlers switch on the same status codes again, so the
 * labels set in initData and the actions taken on a tap must be kept in step. A successful cancel,
 * a completion confirmed in its popup, or a refund or payment screen that returns RESULT_OK all
 * finish this screen with RESULT_OK for the caller.
 */
package com.xx.servicecar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.xx.servicecar.presenter.OrderCompletPresenterImp;
import com.xx.servicecar.presenter.OrderDetailPresenterImp;
import com.xx.servicecar.util.BaseUtil;
import com.xx.servicecar.util.ToastUtils;
import com.xx.servicecar.view.OrderCancelView;
import com.xx.servicecar.view.OrderDetailView;
import com.xx.servicecar.widget.LoadDialog;
import com.xx.servicecar.widget.NormalPopupwindow;
import com.xx.servicecar.wxapi.WXPayEntryActivity;

import xx.com.sidebar.model.CommentBean;

public class DetailOrderActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_time)
    TextView tvTime;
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
    @BindView(R.id.order_status)
    TextView orderStatus;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_recive_name)
    TextView tvReciveName;
    @BindView(R.id.tv_recive_phone)
    TextView tvRecivePhone;
    @BindView(R.id.tv_expectedPrice)
    TextView tvExpectedPrice;
    @BindView(R.id.et_refund_reason)
    EditText etRefundReason;
    @BindView(R.id.tv_pram)
    TextView tvPram;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_refund_reason)
    LinearLayout llRefundReason;
    @BindView(R.id.ll_refund_fail_reason)
    LinearLayout llRefundFailReason;
    @BindView(R.id.et_refund_reason1)
    TextView etRefundReason1;

    /**
     * Comes from the "orderId" intent extra and stays 0 when the extra is absent. The detail,
     * cancel, complete, payment and evaluation calls send this value, while the refund screen is
     * given orderBean.id instead.
     */
    private long orderId = 0l;
    /**
     * Null until getOrderDetailSuccess stores the loaded order; initData and both click handlers
     * read it.
     */
    private OrderBean orderBean;
    /**
     * Set to true when the loaded order has a non-null orderAmount. It then shows the amount line
     * and picks refund over plain cancellation, both in the button labels and in onClickBtn1.
     */
    boolean isPrice = false;

    @Override
    public void setUI(Bundle savedInstanceState) {

        // ButterKnife.bind has to follow setContentView, because binding looks up the ids in the
        // inflated layout.
        setContentView(R.layout.activity_detail_order);
        ButterKnife.bind(this);
        orderId = getIntent().getLongExtra("orderId", 0);
        initView();
    }


    private void initView() {

        setTitle(R.string.title_order_detail);
        // The dialog is dismissed in both callbacks below, so either outcome of the request closes
        // it.
        LoadDialog.show(this, "加载中...");
        OrderDetailPresenterImp presenterImp = new OrderDetailPresenterImp(new OrderDetailView() {
            @Override
            public void getOrderDetailSuccess(OrderBean model) {

                LoadDialog.dismiss(DetailOrderActivity.this);
                orderBean = model;
                // initData runs only from here, so on failure the views keep their layout defaults
                // and the buttons do nothing.
                initData();
            }

            @Override
            public void gettOrderDetailFailed(String string) {

                LoadDialog.dismiss(DetailOrderActivity.this);
                ToastUtils.showToast(DetailOrderActivity.this, string);

            }
        });

        presenterImp.getDetail(this, orderId);


    }

    private void initData() {

        // The status text comes from the server's name, and the switch below may override it, as
        // it does for cardOrder_pending.
        if (orderBean.orderStatus != null)
            orderStatus.setText(orderBean.orderStatus.name);
        tvName.setText("姓名：" + orderBean.contactPerson);
        tvPhone.setText(orderBean.contactPhone);

        // The result of stampToDate is cut at its first space, so a value of the form date, space,
        // time keeps only the date, and processingTime supplies the time shown after it.
        String date = BaseUtil.stampToDate(orderBean.processingDate);
        if (!BaseUtil.isEmpty(date)) {
            date = date.split(" ")[0];
        }


        tvTime.setText("办理时间：" + date + " " + orderBean.processingTime);

        // The address is province, city and office name joined with no separator; a missing
        // province or city contributes an empty string.
        if (orderBean.vehicleOffice != null) {
            String pro = "";
            String city = "";
            if (orderBean.vehicleOffice.organizationProvince != null) {
                pro = orderBean.vehicleOffice.organizationProvince.name;
            }
            if (orderBean.vehicleOffice.organizationCity != null) {
                city = orderBean.vehicleOffice.organizationCity.name;
            }

            String ad = orderBean.vehicleOffice.name;


            tvAddress.setText(pro + city +  ad);
        }

        CommentBean brandBean = orderBean.vehicleBrand;

        CommentBean serlBean = orderBean.vehicleSeries;
        CommentBean modelBean = orderBean.vehicleModel;

        // Brand and series are joined with one space, so an order with a series but no brand
        // yields text that begins with that space.
        String brandserlText = "";

        if (brandBean != null) {

            brandserlText = brandBean.name;
        }
        if (serlBean != null) {

            brandserlText += " " + serlBean.name;
        }


        String modelText = "";

        if (modelBean != null) {
            modelText = modelBean.name;
        }

        tvCarModel.setText("品牌型号：" + brandserlText);

        tvCarSeril.setText("车辆车型：" + modelText);

        if (orderBean.vehicleCard != null)
            tvProjectName.setText("办理项目：" + orderBean.vehicleCard.name);

        if (orderBean.orderAmount != null) {
            isPrice = true;
        }
        if (isPrice) {
            tvExpectedPrice.setVisibility(View.VISIBLE);
            // The unpaid label is one character longer than the paid one, so it is passed a count
            // of 6 instead of 5; each count equals the length of the label prefix before the
            // amount.
            if (orderBean.orderStatus != null && orderBean.orderStatus.code.equals("cardOrder_toBePaid")) {
                tvExpectedPrice.setText("待支付金额：" + orderBean.orderAmount);
                BaseUtil.setTextColor(this, tvExpectedPrice, 6, R.color.c_ff1a13);

            } else {
                tvExpectedPrice.setText("支付金额：" + orderBean.orderAmount);

                BaseUtil.setTextColor(this, tvExpectedPrice, 5, R.color.c_ff1a13);
            }

        } else {

            tvExpectedPrice.setVisibility(View.GONE);

        }


        // Both lines always get text, and empty receiver data leaves just the prefix; whether they
        // are visible is decided per status in the switch.
        tvReciveName.setText(BaseUtil.isEmpty(orderBean.receiver) ? "接单人：" : "接单人：" + orderBean.receiver);
        tvRecivePhone.setText(BaseUtil.isEmpty(orderBean.receiverMobile) ? "电话：" : "电话：" + orderBean.receiverMobile);

        // A code with no case here, or no status at all, leaves the buttons and the receiver lines
        // in their layout defaults.
        switch (orderBean.orderStatus == null ? "" : orderBean.orderStatus.code) {

            // An unpaid order has no receiver yet, so its receiver lines are hidden; button 1
            // cancels the order and button 2 pays for it.
            case "cardOrder_toBePaid":

                tvReciveName.setVisibility(View.GONE);
                tvRecivePhone.setVisibility(View.GONE);
                btnDeal1.setText("取消订单");
                btnDeal2.setText("立即付款");
                break;
            // In the waiting states only button 1 remains. It is labelled as a refund when an
            // amount exists and as a cancellation otherwise, matching the isPrice test in
            // onClickBtn1.
            case "cardOrder_toBeReceived":
                tvReciveName.setVisibility(View.GONE);
                tvRecivePhone.setVisibility(View.GONE);
                btnDeal2.setVisibility(View.GONE);

                if (isPrice)
                    btnDeal1.setText("申请退款");
                else
                    btnDeal1.setText("取消预约");

                break;


            // The status text is replaced with a fixed label instead of the server's name.
            case "cardOrder_pending":

                orderStatus.setText("待接单");
                tvReciveName.setVisibility(View.GONE);
                tvRecivePhone.setVisibility(View.GONE);
                btnDeal2.setVisibility(View.GONE);

                if (isPrice)
                    btnDeal1.setText("申请退款");
                else
                    btnDeal1.setText("取消预约");
                break;

            // A processing order shows the receiver and offers both the refund-or-cancel button
            // and the completion button that onClickBtn2 handles.
            case "cardOrder_processing":

                tvReciveName.setVisibility(View.VISIBLE);
                tvRecivePhone.setVisibility(View.VISIBLE);
                if (isPrice)
                    btnDeal1.setText("申请退款");
                else
                    btnDeal1.setText("取消预约");

                btnDeal2.setText("完成");
                break;

            // Once the order has been commented on, the whole bottom bar is hidden; otherwise only
            // the evaluation button remains.
            case "cardOrder_completed":


                if (orderBean.beComment) {


                    tvReciveName.setVisibility(View.VISIBLE);
                    tvRecivePhone.setVisibility(View.VISIBLE);
                    llBottom.setVisibility(View.GONE);
                } else {
                    tvReciveName.setVisibility(View.VISIBLE);
                    tvRecivePhone.setVisibility(View.VISIBLE);
                    btnDeal2.setVisibility(View.GONE);

                    btnDeal1.setText("立即评价");

                }


                break;

            // Each receiver line appears only when its data is non-empty. The stored refund reason
            // is shown in the edit field, which is made unfocusable so it only displays the
            // reason, and the bottom bar is hidden because no action applies.
            case "cardOrder_refunding":

                if (BaseUtil.isEmpty(orderBean.receiver))
                    tvReciveName.setVisibility(View.GONE);
                else
                    tvReciveName.setVisibility(View.VISIBLE);

                if (BaseUtil.isEmpty(orderBean.receiverMobile))
                    tvRecivePhone.setVisibility(View.GONE);
                else
                    tvRecivePhone.setVisibility(View.VISIBLE);
                tvPram.setVisibility(View.GONE);
                etRefundReason.setFocusable(false);
                etRefundReason.setText(orderBean.refundReason);
                llRefundReason.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.GONE);
                break;

            // Uses the same layout as cardOrder_refunding.
            case "cardOrder_refunded":

                if (BaseUtil.isEmpty(orderBean.receiver)) {
                    tvReciveName.setVisibility(View.GONE);
                } else
                    tvReciveName.setVisibility(View.VISIBLE);

                if (BaseUtil.isEmpty(orderBean.receiverMobile))
                    tvRecivePhone.setVisibility(View.GONE);
                else
                    tvRecivePhone.setVisibility(View.VISIBLE);
                tvPram.setVisibility(View.GONE);
                etRefundReason.setFocusable(false);
                etRefundReason.setText(orderBean.refundReason);
                llRefundReason.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.GONE);


                break;


            // A cancelled order shows no receiver and no actions.
            case "cardOrder_canceled":

                tvReciveName.setVisibility(View.GONE);
                tvRecivePhone.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
                break;


        }

        tvOrderNum.setText("订单号：" + orderBean.orderNo);

        tvOrderTime.setText("订单创建时间：" + orderBean.gmtCreate);


        // Each count matches the character length of the label prefix written above, for example 4
        // for 接单人： and 7 for 订单创建时间：. Changing a label means updating its count as well.
        BaseUtil.setTextColor(this, tvReciveName, 4, R.color.c_999999);
        BaseUtil.setTextColor(this, tvRecivePhone, 3, R.color.c_999999);
        BaseUtil.setTextColor(this, tvCarModel, 5, R.color.c_999999);
        BaseUtil.setTextColor(this, tvCarSeril, 5, R.color.c_999999);
        BaseUtil.setTextColor(this, tvProjectName, 5, R.color.c_999999);
        BaseUtil.setTextColor(this, tvOrderNum, 4, R.color.c_999999);
        BaseUtil.setTextColor(this, tvOrderTime, 7, R.color.c_999999);

    }

    @OnClick({R.id.btn_deal1, R.id.btn_deal2})
    public void onClick(View view) {

        // Before the detail has loaded, or for an order without a status, no action applies.
        if (orderBean == null || orderBean.orderStatus == null)
            return;
        switch (view.getId()) {

            case R.id.btn_deal1:
                onClickBtn1();//取消  申请退款  评价
                break;

            case R.id.btn_deal2:
                onClickBtn2();//付款   完成
                break;
        }
    }

    /**
     * Each action here mirrors the button 1 label set in initData, and a code with no case, such
     * as refunding or canceled, does nothing. In the waiting states isPrice selects the refund
     * screen, which is launched with request code 0x9e (158) so that onActivityResult can close
     * this screen once the refund succeeds.
     */
    private void onClickBtn1() {

        switch (orderBean.orderStatus.code) {

            case "cardOrder_toBePaid":

                cancelOrder();
                break;

            case "cardOrder_pending":

                if (isPrice) {
                    startActivityForResult(new Intent(this, ApplyRefundActivity.class).
                            putExtra("orderId", orderBean.id), 0x9e);
                } else {

                    cancelOrder();

                }
                break;


            case "cardOrder_processing":
                if (isPrice)
                    //申请退款
                    startActivityForResult(new Intent(this, ApplyRefundActivity.class).
                            putExtra("orderId", orderBean.id), 0x9e);
                else
                    cancelOrder();
                break;


            case "cardOrder_toBeReceived":

                if (isPrice)
                    startActivityForResult(new Intent(this, ApplyRefundActivity.class).
                            putExtra("orderId", orderBean.id),0x9e);
                else
                    cancelOrder();


                break;


            // The evaluation screen is started without waiting for a result, so this screen stays
            // open behind it.
            case "cardOrder_completed":
                if (!orderBean.beComment) {
                    startActivity(new Intent(DetailOrderActivity.this, EvalActivity.class)
                            .putExtra("orderId", orderId));

                }
                break;
        }
    }

    /**
     * Only processing and unpaid orders have a second button; any other code takes no action.
     */
    private void onClickBtn2() {

        switch (orderBean.orderStatus.code) {

            case "cardOrder_processing":

                completOrder();
                //完成

                break;

            // Payment uses the same request code, 0x9e, as the refund screen, so either of them
            // returning RESULT_OK ends this screen.
            case "cardOrder_toBePaid":

                //付款
                startActivityForResult(new Intent(this, WXPayEntryActivity.class).
                        putExtra("orderId", orderId), 0x9e);
                break;

        }
    }

    /**
     * 取消订单
     */
    public void cancelOrder() {

        // On success the caller receives RESULT_OK and this screen closes. On failure the server's
        // message is shown as a toast and the screen stays open.
        OrderCancelPresenterImp presenterImp = new OrderCancelPresenterImp(new OrderCancelView() {
            @Override
            public void getComOrderSuccess(Boolean model) {

                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void gettComOrderFailed(String string) {

                ToastUtils.showToast(DetailOrderActivity.this, string);
            }
        });

        // The cancel request is sent with an empty reason string.
        presenterImp.cancelOrder(this, orderId, "");

    }


    /**
     * 完成订单
     */
    public void completOrder() {

        // On success the bottom bar is hidden, which leaves no button that could send completion
        // again while the popup asks whether to evaluate now. Both popup choices dismiss it,
        // return RESULT_OK and finish, and OK first opens EvalActivity for the same order.
        OrderCompletPresenterImp completdPresenterImp = new OrderCompletPresenterImp(new OrderCancelView() {
            @Override
            public void getComOrderSuccess(Boolean model) {

                llBottom.setVisibility(View.GONE);
                //立即评价
                View popView = LayoutInflater.from(DetailOrderActivity.this).inflate(R.layout.normal_pop, null);

                popView.findViewById(R.id.tv_prompt).setVisibility(View.VISIBLE);
                TextView textView = (TextView) popView.findViewById(R.id.dial);
                textView.setText("订单已完成，立即评价订单?");

                NormalPopupwindow pop = new NormalPopupwindow(popView,
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
                pop.setCancelListener(new NormalPopupwindow.CancleListener() {
                    @Override
                    public void CancleListener() {

                        pop.dismiss();
                        setResult(RESULT_OK);
                        finish();
                    }
                });
                pop.setOkListener(new NormalPopupwindow.OkListener() {
                    @Override
                    public void okListener() {

                        pop.dismiss();

                        startActivity(new Intent(DetailOrderActivity.this, EvalActivity.class)
                                .putExtra("orderId", orderId));
                        setResult(RESULT_OK);
                        finish();
                    }
                });
                // rl only supplies the window to attach to; the popup is centred with no offset.
                pop.showAtLocation(rl, Gravity.CENTER, 0, 0);

            }

            @Override
            public void gettComOrderFailed(String string) {

                ToastUtils.showToast(DetailOrderActivity.this, string);
            }
        });

        completdPresenterImp.completOrder(this, orderId);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 158 is 0x9e, the request code used for both the refund and payment screens. Any other
        // request code, or a result other than RESULT_OK, leaves this screen open.
        if (resultCode == RESULT_OK && requestCode == 158) {
            setResult(RESULT_OK);
            finish();

        }
    }
}
