/*
 * Renders each filter option as a single text cell whose selected state and text colour both
 * follow the bean's isSelect flag.
 */
package com.xx.servicecar.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xx.servicecar.R;
import com.xx.servicecar.model.CommentSelectBean;

import java.util.List;

/**
 * Filter grid cells (age, price); the selected cell is drawn in the theme colour.
 */
public class SelecCommentAdapter extends EasyAdapter<CommentSelectBean> {
    private Context context;

    public SelecCommentAdapter(Context context, List<CommentSelectBean> mList) {
        super(context, mList);
        this.context = context;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.adapter_item_select_cell, parent, false);
        }
        CommentSelectBean bean = getList().get(position);
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
        tvName.setText(bean.name);
        // Selected state and colour are set in both branches, because a recycled cell may still
        // carry the look of the option it showed before.
        tvName.setSelected(bean.isSelect);
        tvName.setTextColor(ContextCompat.getColor(context, bean.isSelect ? R.color.style_color : R.color.c_333333));
        return convertView;
    }

    @Override
    protected void onLastItemVisible() {
    }
}
