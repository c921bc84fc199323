/*
 * Lists DriverJobBean job posts with their contact, phone, a time and two action buttons, and lets
 * the hosting activity confirm the chosen action. getItemView reuses tagged rows and lets the
 * holder bind one post. The type field, set from outside, decides which time is shown, whether the
 * first button appears and which action code the second button sends. Clicks call showPop on the
 * context, so the adapter must be built with a MyPublishJobActivity.
 */
package com.xx.servicecar.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xx.servicecar.R;
import com.xx.servicecar.activity.MyPublishJobActivity;
import com.xx.servicecar.model.DriverJobBean;

import java.util.List;

public class PublishJobAdapter extends EasyAdapter<DriverJobBean> {
    /**
     * 上下文
     */
    private Context context;
    //1为工作中，其他为已下架
    private int type;

    /**
     * 构造函数
     *
     * @param context
     * @param mList
     */
    public PublishJobAdapter(Context context, List<DriverJobBean> mList) {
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
            // A row is inflated only when no recycled view is offered; attachToRoot is false
            // because the list adds the row itself.
            convertView = getInflater().inflate(R.layout.adapter_item_publish_job, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // Safe to cast because each recycled row was tagged with its holder when it was
            // created.
            holder = (ViewHolder) convertView.getTag();
        }
        // 显示内容
        holder.setItem(position);
        return convertView;
    }


    /**
     * Empty, so reaching the end of the list loads nothing more from here.
     */
    @Override
    protected void onLastItemVisible() {
    }

    /**
     * Rows already on screen keep their old time and button visibility until they are bound again.
     * The second button's listener reads this field at click time, so it uses the new value at
     * once.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Inner class so setItem can use the adapter's list, type and context.
     */
    class ViewHolder {
        @BindView(R.id.tv_conect_name)
        TextView tvConectName;
        @BindView(R.id.tv_conect_phone)
        TextView tvConectPhone;
        @BindView(R.id.btn_deal1)
        TextView btnDeal1;
        @BindView(R.id.btn_deal2)
        TextView btnDeal2;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public ViewHolder(View view) {
            // 绑定视图
            ButterKnife.bind(this, view);
        }

        /**
         * 给单个空间赋值
         * @param position 位置
         */
        public void setItem(final int position) {
            // position must be inside the current list or get throws IndexOutOfBoundsException.
            DriverJobBean driverJobBean = getList().get(position);
            tvConectName.setText("联系人：" + driverJobBean.contact);
            tvConectPhone.setText("联系电话：" + driverJobBean.contactPhone);
            // Type 1 shows the creation time and the first button; any other type shows the modified
            // time and hides the first button.
            if (type == 1) {
                tvTime.setText(driverJobBean.gmtCreate);
                btnDeal1.setVisibility(View.VISIBLE);
            } else {
                tvTime.setText(driverJobBean.gmtModified);
                btnDeal1.setVisibility(View.GONE);
            }
            // Listeners are replaced on every bind, so a recycled row reports its current position
            // rather than the one it first showed. The cast throws ClassCastException on click if
            // the context is not a MyPublishJobActivity.
            btnDeal1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((MyPublishJobActivity) context).showPop(1, "确定下架吗?", position);
                }
            });
            // Both branches ask the same delete question but send action code 2 when type is 1 and
            // 3 otherwise; showPop tells the two cases apart by that code.
            btnDeal2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (type == 1) {
                        ((MyPublishJobActivity) context).showPop(2, "确定删除吗?", position);
                    } else {
                        ((MyPublishJobActivity) context).showPop(3, "确定删除吗?", position);
                    }
                }
            });
        }
    }
}
