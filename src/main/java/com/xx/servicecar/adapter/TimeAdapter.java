/*
 * Binds each time-range option to a row whose name colour and tick mark follow the bean's isSelect
 * flag.
 */
package com.xx.servicecar.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xx.servicecar.R;
import com.xx.servicecar.model.IdentifyBean;

import java.util.List;

/**
 * Time-range filter rows; the selected row is drawn in the theme colour with a tick.
 */
public class TimeAdapter extends EasyAdapter<IdentifyBean> {
    private Context context;

    public TimeAdapter(Context context, List<IdentifyBean> mList) {
        super(context, mList);
        this.context = context;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.adapter_item_check, parent, false);
        }
        IdentifyBean bean = getList().get(position);
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
        tvName.setText(bean.name);
        // Colour and tick are set in both branches, because a recycled row may still show the
        // previous option's selection.
        tvName.setTextColor(ContextCompat.getColor(context, bean.isSelect ? R.color.style_color : R.color.c_333333));
        // INVISIBLE rather than GONE keeps the tick's space, so the row's layout does not shift
        // when the selection moves.
        convertView.findViewById(R.id.tv_check).setVisibility(bean.isSelect ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }

    @Override
    protected void onLastItemVisible() {
    }
}
