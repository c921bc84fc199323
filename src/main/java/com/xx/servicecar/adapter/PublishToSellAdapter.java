/*
 * Binds each of the user's for-sale trucks to the shared main-car row layout: the first picture,
 * the display name, a detail line and the expected price, with the layout's state label hidden.
 */
package com.xx.servicecar.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.xx.servicecar.R;
import com.xx.servicecar.model.ToSellBean;
import com.xx.servicecar.util.BaseUtil;

import java.util.List;

/**
 * My trucks offered for sale (on shelf, off shelf, in review, review failed).
 */
public class PublishToSellAdapter extends EasyAdapter<ToSellBean> {
    private Context context;

    public PublishToSellAdapter(Context context, List<ToSellBean> mList) {
        super(context, mList);
        this.context = context;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.adapter_item_main_car, parent, false);
        }
        ToSellBean bean = getList().get(position);
        // With no stored files the picture path is the empty string, which is passed to
        // BaseUtil.loadImage as is.
        String picture = bean.fileStorageList != null && bean.fileStorageList.size() > 0 ? bean.fileStorageList.get(0).path : "";
        BaseUtil.loadImage(context, picture, (ImageView) convertView.findViewById(R.id.iv_car));
        ((TextView) convertView.findViewById(R.id.tv_car_name)).setText(bean.brandSeriesModelDisplayName);
        // Plate and year are each added only when not empty, each followed by a slash, and the
        // mileage always ends the line; for example, plate A, a licence date whose text before the
        // first hyphen is Y, and mileage 3 give A / Y年 / 3万公里.
        StringBuilder info = new StringBuilder();
        if (!BaseUtil.isEmpty(bean.licenceNo)) {
            info.append(bean.licenceNo).append(" / ");
        }
        if (!BaseUtil.isEmpty(bean.licenceDate)) {
            // Only the text before the first hyphen is kept and shown as the year.
            info.append(bean.licenceDate.split("-")[0]).append("年 / ");
        }
        info.append(bean.drivingKm).append("万公里");
        ((TextView) convertView.findViewById(R.id.tv_car_info)).setText(info);
        ((TextView) convertView.findViewById(R.id.tv_car_price)).setText(BaseUtil.isEmpty(bean.expectedPrice) ? "" : bean.expectedPrice + "万元");
        // This list does not use the shared layout's state label, and it hides the label on every
        // bind in case the view was shown before.
        convertView.findViewById(R.id.tv_state).setVisibility(View.GONE);
        return convertView;
    }

    @Override
    protected void onLastItemVisible() {
    }
}
