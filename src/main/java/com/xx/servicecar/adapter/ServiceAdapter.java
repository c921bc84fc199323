/*
 * Binds each service bean to a grid cell showing its icon, a drawable resource id held in the
 * bean, and its name.
 */
package com.xx.servicecar.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.xx.servicecar.R;
import com.xx.servicecar.model.ServiceBean;

import java.util.List;

/**
 * Service grid: one icon and name per cell.
 */
public class ServiceAdapter extends EasyAdapter<ServiceBean> {

    public ServiceAdapter(Context context, List<ServiceBean> mList) {
        super(context, mList);
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.adapter_item_service, parent, false);
        }
        // Icon and name are both rewritten on every bind, so a reused cell never keeps the
        // previous service's picture.
        ServiceBean bean = getList().get(position);
        ((ImageView) convertView.findViewById(R.id.iv_icon)).setImageResource(bean.icon);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.name);
        return convertView;
    }

    @Override
    protected void onLastItemVisible() {
    }
}
