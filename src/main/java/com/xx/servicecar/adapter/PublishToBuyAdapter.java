/*
 * Shows the user's wanted ads using ToBuyListAdapter's shared row filler plus a button bar, and
 * routes button taps to the host screen's showPop with an action code, a prompt and the row
 * position. The context must be a MyPublishToBuyActivity.
 */
package com.xx.servicecar.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xx.servicecar.R;
import com.xx.servicecar.activity.MyPublishToBuyActivity;
import com.xx.servicecar.model.ToBuyBean;

import java.util.List;

/**
 * My wanted ads; row buttons ask MyPublishToBuyActivity (the context) to confirm taking one down
 * or deleting it.
 */
public class PublishToBuyAdapter extends EasyAdapter<ToBuyBean> {
    private Context context;
    //1为发布中，其他为已下架
    private int type;

    public PublishToBuyAdapter(Context context, List<ToBuyBean> mList) {
        super(context, mList);
        this.context = context;
    }

    /**
     * Rows read type when they are bound, so a change takes effect only once the views are bound
     * again.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected View getItemView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.adapter_item_to_buy, parent, false);
        }
        ToBuyListAdapter.showItem(convertView, getList().get(position));
        convertView.findViewById(R.id.ll_deal).setVisibility(View.VISIBLE);
        TextView btnDeal1 = (TextView) convertView.findViewById(R.id.btn_deal1);
        // The take-down button is shown only when type is 1.
        btnDeal1.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        btnDeal1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MyPublishToBuyActivity) context).showPop(1, "确定下架吗?", position);
            }
        });
        // Delete sends action code 2 when type is 1 and 3 otherwise, while take-down always sends
        // 1; the captured position is the row's index at bind time.
        convertView.findViewById(R.id.btn_deal2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MyPublishToBuyActivity) context).showPop(type == 1 ? 2 : 3, "确定删除吗?", position);
            }
        });
        return convertView;
    }

    @Override
    protected void onLastItemVisible() {
    }
}
