/*
 * Shows LogisticBean entries as rows with the applicant's avatar and name, apply time, contact,
 * origin and destination address, start time and description. EasyAdapter supplies the list, the
 * inflater and the call into getItemView. getItemView inflates a row only when no recycled view is
 * offered and keeps that row's ViewHolder in the view's tag. The holder then fills the row from
 * getList() at the given position, using the adapter's context to load the round avatar.
 */
package com.xx.servicecar.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xx.servicecar.R;
import com.xx.servicecar.model.LogisticBean;
import com.xx.servicecar.util.BaseUtil;

import java.util.List;

public class LogisticsAdapter extends EasyAdapter<LogisticBean> {
    /**
     * 上下文
     */
    private Context context;

    /**
     * 构造函数
     *
     * @param context
     * @param mList
     */
    public LogisticsAdapter(Context context, List<LogisticBean> mList) {
        super(context, mList);
        // The context is also passed to the superclass, but this copy is what setItem hands to
        // BaseUtil.loadRoundImage.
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
            // attachToRoot is false because the list view adds the returned row itself, while the
            // parent still supplies layout parameters.
            convertView = getInflater().inflate(R.layout.adapter_item_logistic, parent, false);
            holder = new ViewHolder(convertView);
            // Keeping the holder in the tag lets a recycled row skip both inflation and view
            // binding.
            convertView.setTag(holder);
        } else {
            // The cast holds because every convertView handed back to this method was created and
            // tagged by the branch above.
            holder = (ViewHolder) convertView.getTag();
        }
        // 显示内容
        holder.setItem(position);
        return convertView;
    }


    /**
     * Left empty, so reaching the last row triggers no further loading from this adapter.
     */
    @Override
    protected void onLastItemVisible() {
    }


    /**
     * A non-static inner class, so setItem can read the adapter's getList() and context directly.
     */
    class ViewHolder {
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_apply_name)
        TextView tvApplyName;
        @BindView(R.id.tv_apply_time)
        TextView tvApplyTime;
        @BindView(R.id.tv_connect_name)
        TextView tvConnectName;
        @BindView(R.id.tv_connect_phone)
        TextView tvConnectPhone;
        @BindView(R.id.tv_start_address)
        TextView tvStartAddress;
        @BindView(R.id.tv_end_address)
        TextView tvEndAddress;
        @BindView(R.id.tv_car_starttime)
        TextView tvcar_starttime;
        @BindView(R.id.tv_logist_des)
        TextView tvLogistDes;

        public ViewHolder(View view) {
            // 绑定视图
            ButterKnife.bind(this, view);
        }

        /**
         * 给单个空间赋值
         * @param position 位置
         */
        public void setItem(int position) {
            // position must lie within the current list, otherwise get throws
            // IndexOutOfBoundsException.
            LogisticBean logisticBean = getList().get(position);
            // When there is no applicant, a single space is passed as the image address and shown
            // as the name, so the row still binds.
            BaseUtil.loadRoundImage(context,
                    logisticBean.applyPerson == null ? " " : logisticBean.applyPerson.headImgUrl, ivHead);
            tvApplyName.setText(logisticBean.applyPerson == null?" ":logisticBean.applyPerson.name);
            tvApplyTime.setText(logisticBean.showTime);
            tvConnectName.setText(logisticBean.contact);
            tvConnectPhone.setText(logisticBean.contactPhone);
            // A missing region part becomes empty but keeps its two-space separators. For example,
            // province "A", no city and county "C" give "A" + "  " + "" + "  " + "C" = "A    C".
            String originProvince = logisticBean.originProvince == null ? "" : logisticBean.originProvince.name;
            String originCity = logisticBean.originCity == null ? "" : logisticBean.originCity.name;
            String originCounty = logisticBean.originCounty == null ? "" : logisticBean.originCounty.name;
            tvStartAddress.setText(originProvince + "  " + originCity + "  " + originCounty);
            // The destination address is built the same way as the origin above.
            String destProvince = logisticBean.destinationProvince == null ? "" : logisticBean.destinationProvince.name;
            String destCity = logisticBean.destinationCity == null ? "" : logisticBean.destinationCity.name;
            String destCounty = logisticBean.destinationCounty == null ? "" : logisticBean.destinationCounty.name;
            tvEndAddress.setText(destProvince + "  " + destCity + "  " + destCounty);
            tvcar_starttime.setText(logisticBean.startTime);
            tvLogistDes.setText(logisticBean.logisticsInstructions);
        }
    }
}
