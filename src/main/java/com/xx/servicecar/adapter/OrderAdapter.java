/*
 * Fills order rows with number, status, project, brand/series/model, creation time and amount, and
 * decides from the status code whether an action button appears. The screen supplies two callbacks
 * through the setters, and either may be left unset: without a detail listener, detail taps do
 * nothing, and without a pay listener the action button stays hidden. A missing status is treated
 * as the empty code.
 */
package com.xx.servicecar.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xx.servicecar.R;
import com.xx.servicecar.model.OrderBean;

import java.util.List;

/**
 * Orders. Tapping a row or its detail button reports the position; the action button (pay for an
 * unpaid order, refund for a paid one still being handled) reports the order id, and shows only
 * where the screen set an action listener.
 */
public class OrderAdapter extends EasyAdapter<OrderBean> {
    /**
     * Receives the row position; stays null until setOnItemDetailClickListener is called.
     */
    private OnItemDetailClickListeners onItemDetailClickListener;
    private OnPayClickListeners onPayClickListener;

    public OrderAdapter(Context context, List<OrderBean> mList) {
        super(context, mList);
    }

    public void setOnItemDetailClickListener(OnItemDetailClickListeners listener) {
        onItemDetailClickListener = listener;
    }

    public void setOnPayOrRefundClickListeners(OnPayClickListeners listener) {
        onPayClickListener = listener;
    }

    @Override
    protected View getItemView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.adapter_item_order, parent, false);
        }
        final OrderBean bean = getList().get(position);
        // A null status or code becomes the empty string, so the equals checks and the switch
        // below never see null, which a switch on a String would throw on.
        String code = bean.orderStatus == null || bean.orderStatus.code == null ? "" : bean.orderStatus.code;
        // As on the detail screen, a pending order is shown as waiting to be taken.
        String status = code.equals("cardOrder_pending") ? "待接单" : MainCarAdapter.name(bean.orderStatus);
        ((TextView) convertView.findViewById(R.id.tv_order_no)).setText("订单号：" + bean.orderNo);
        ((TextView) convertView.findViewById(R.id.tv_order_status)).setText(status);
        ((TextView) convertView.findViewById(R.id.tv_project_name)).setText("办理项目：" + MainCarAdapter.name(bean.vehicleCard));
        ((TextView) convertView.findViewById(R.id.tv_car_model)).setText("品牌型号：" + MainCarAdapter.name(bean.vehicleBrand)
                + " " + MainCarAdapter.name(bean.vehicleSeries) + " " + MainCarAdapter.name(bean.vehicleModel));
        ((TextView) convertView.findViewById(R.id.tv_order_time)).setText("订单创建时间：" + bean.gmtCreate);
        TextView tvPrice = (TextView) convertView.findViewById(R.id.tv_expected_price);
        // The amount line is hidden when there is no amount; otherwise its label reads as the
        // amount due for an unpaid order and as the amount paid for every other status.
        tvPrice.setVisibility(bean.orderAmount == null ? View.GONE : View.VISIBLE);
        tvPrice.setText((code.equals("cardOrder_toBePaid") ? "待支付金额：" : "支付金额：") + bean.orderAmount);

        String action = null;
        // Example: cardOrder_toBePaid gives the pay label; cardOrder_processing with an amount
        // gives the refund label and with no amount gives none; any other code, including the
        // empty one, leaves action null.
        switch (code) {
            case "cardOrder_toBePaid":
                action = "立即付款";
                break;
            case "cardOrder_pending":
            case "cardOrder_toBeReceived":
            case "cardOrder_processing":
                action = bean.orderAmount != null ? "申请退款" : null;
                break;
        }
        TextView btnDeal = (TextView) convertView.findViewById(R.id.btn_deal1);
        // Shown only when there is both an action and a pay listener, so the click handler below
        // never runs with a null listener.
        btnDeal.setVisibility(action != null && onPayClickListener != null ? View.VISIBLE : View.GONE);
        btnDeal.setText(action);
        // The listener is replaced on every bind, so a recycled row reports the id of the order it
        // currently shows.
        btnDeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPayClickListener.onPayOrRefundClickListeners(bean.id);
            }
        });
        // One listener serves both the second button and the whole row; it checks for a listener
        // at tap time, so the listener may be set after the rows are built.
        View.OnClickListener detail = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemDetailClickListener != null) {
                    onItemDetailClickListener.onItemDetailClickListener(position);
                }
            }
        };
        convertView.findViewById(R.id.btn_deal2).setOnClickListener(detail);
        convertView.setOnClickListener(detail);
        return convertView;
    }

    @Override
    protected void onLastItemVisible() {
    }

    public interface OnItemDetailClickListeners {
        void onItemDetailClickListener(int position);
    }

    public interface OnPayClickListeners {
        void onPayOrRefundClickListeners(long orderId);
    }
}
