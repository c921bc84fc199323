/*
 * Shows wanted ads in adapter_item_to_buy rows; the static showItem does all the filling and is
 * shared with PublishToBuyAdapter, which adds buttons to the same layout.
 */
package com.xx.servicecar.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xx.servicecar.R;
import com.xx.servicecar.model.ToBuyBean;
import com.xx.servicecar.util.BaseUtil;

import java.util.List;

/**
 * Wanted ads: wanted truck, years, budget, region and time.
 */
public class ToBuyListAdapter extends EasyAdapter<ToBuyBean> {

    public ToBuyListAdapter(Context context, List<ToBuyBean> mList) {
        super(context, mList);
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.adapter_item_to_buy, parent, false);
        }
        showItem(convertView, getList().get(position));
        return convertView;
    }

    @Override
    protected void onLastItemVisible() {
    }

    /** Fills the text views of adapter_item_to_buy. */
    static void showItem(View view, ToBuyBean bean) {
        ((TextView) view.findViewById(R.id.tv_buy_type)).setText(MainCarAdapter.name(bean.purchaseType));
        // The brand/series/model display name is the title, and when it is empty the name of the
        // wanted vehicle type is shown instead; further down, a null expected price leaves the
        // price label with nothing after it.
        String title = BaseUtil.isEmpty(bean.brandSeriesModelDisplayName) ? MainCarAdapter.name(bean.vehicleType) : bean.brandSeriesModelDisplayName;
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_years)).setText("购车年限：" + MainCarAdapter.name(bean.purchaseYears));
        ((TextView) view.findViewById(R.id.tv_price)).setText("求购价格(万元)：" + (bean.expectedPrice == null ? "" : bean.expectedPrice));
        ((TextView) view.findViewById(R.id.tv_address)).setText("归属地：" + MainCarAdapter.name(bean.organProvince) + " " + MainCarAdapter.name(bean.organCity));
        ((TextView) view.findViewById(R.id.tv_time)).setText(bean.showTime);
    }
}
