/*
 * Shows each string in the list as the only text of a simple row.
 */
package com.xx.servicecar.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xx.servicecar.R;

import java.util.List;

/**
 * Plain text rows or cells: search history, licence plates.
 */
public class SelecStringAdapter extends EasyAdapter<String> {

    public SelecStringAdapter(Context context, List<String> mList) {
        super(context, mList);
    }

    /**
     * Inflates a row only when there is none to reuse; either way the row's single text view is
     * set to the string at this position.
     */
    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.adapter_item_string, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(getList().get(position));
        return convertView;
    }

    @Override
    protected void onLastItemVisible() {
    }
}
