/*
 * Shows OrderBean entries as refund rows whose status title and hint text come from the order's
 * status code. getItemView inflates a row only when no recycled view is offered, keeps its holder
 * in the view's tag, and the holder then picks one of three fixed text pairs for the order at that
 * position.
 */
package com.xx.servicecar.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xx.servicecar.R;
import com.xx.servicecar.model.OrderBean;

import java.util.List;

/**
 * Refund rows whose status text comes from the order's state.
 */
public class RefundAdapter extends EasyAdapter<OrderBean> {
    /**
     * 上下文
     */
    private Context context;
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 构造函数
     *
     * @param context
     * @param mList
     */
    public RefundAdapter(Context context, List<OrderBean> mList) {
        // The context is also handed to the superclass; this copy is kept as a field of the
        // adapter.
        super(context, mList);
        this.context = context;
    }

    /**
     * 重写获取view方法
     *
     * @param position:列表位置
     * @param convertView:转换视图
     * @param parent：父类
     */
    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // 创建复用视图
        if (convertView == null) {
            // attachToRoot is false because the list view attaches the returned row itself.
            convertView = getInflater().inflate(R.layout.adapter_item_refund, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // Recycled rows always carry the holder set when they were first inflated, so the cast
            // holds.
            holder = (ViewHolder) convertView.getTag();
        }
        // 显示内容
        holder.setItem(position);
        return convertView;
    }


    /**
     * Empty, so nothing more is loaded when the last row comes into view.
     */
    @Override
    protected void onLastItemVisible() {
    }

    /**
     * A non-static inner class so setItem can read the adapter's list.
     */
    class ViewHolder {
        @BindView(R.id.tv_refund_type)
        TextView tvRefundType;
        @BindView(R.id.tv_refund_reason)
        TextView tvRefundReason;
        @BindView(R.id.tv_refund_hint)
        TextView tvRefundHint;

        public ViewHolder(View view) {
            // 绑定视图
            ButterKnife.bind(this, view);
        }

        /**
         * 给单个空间赋值
         *
         * @param position 位置
         */
        public void setItem(int position) {
            // The order's state tells the status: refunded, refunding, or else failed.
            String code = getList().get(position).orderStatus.code;
            // orderStatus and its code must be non-null here, or the call throws
            // NullPointerException. The match is exact and case-sensitive, so "cardOrder_Refunded"
            // would fall through to the failed branch.
            if (code.equals("cardOrder_refunded")){
                tvRefundHint.setText("您的退款申请已通过");
                tvRefundType.setText("退款成功");
            }else if (code.equals("cardOrder_refunding")){
                tvRefundHint.setText("正在为您办理退款业务，请耐心等待！");
                tvRefundType.setText("退款中");
            }else {
                // Every code other than the two above, including unknown ones, is shown as a
                // failed refund.
                tvRefundHint.setText("您的退款申请与实际不符，退款失败");
                tvRefundType.setText("退款失败");
            }
        }
    }
}
