/*
 * Draws a checkable list of insurance categories from CommentBean rows: names are bold when
 * setMain(true) was called, and a selected row gets the style colour and a visible tick. Selection
 * lives in each bean's isSelect, so changing it and calling notifyDataSetChanged updates the rows.
 */
package com.xx.servicecar.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xx.servicecar.R;

import java.util.List;

import xx.com.sidebar.model.CommentBean;

/**
 * Insurance categories (main list, bold) and sub-categories; chosen ones carry a tick.
 */
public class InsuranceTypeAdapter extends EasyAdapter<CommentBean> {
    private Context context;
    private boolean isMain;

    public InsuranceTypeAdapter(Context context, List<CommentBean> mList) {
        super(context, mList);
        this.context = context;
    }

    /**
     * Applies to every row; call it before the list is drawn or notify afterwards.
     */
    public void setMain(boolean isMain) {
        this.isMain = isMain;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.adapter_item_check, parent, false);
        }
        CommentBean bean = getList().get(position);
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
        tvName.setText(bean.name);
        // Typeface and colour are set on every bind, since a recycled row may still carry the
        // previous row's look.
        tvName.setTypeface(null, isMain ? Typeface.BOLD : Typeface.NORMAL);
        tvName.setTextColor(ContextCompat.getColor(context, bean.isSelect ? R.color.style_color : R.color.c_333333));
        // INVISIBLE keeps the tick's space, so names stay aligned whether or not a row is
        // selected.
        convertView.findViewById(R.id.tv_check).setVisibility(bean.isSelect ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }

    @Override
    protected void onLastItemVisible() {
    }
}
