/*
 * Fills a grid of trucks, each cell showing the first picture, the joined brand, series and model
 * name and the expected price in 万元. The text comes from MainCarAdapter's static helpers, so both
 * adapters format a truck the same way. Reaching the last cell does nothing.
 */
package com.xx.servicecar.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.xx.servicecar.R;
import com.xx.servicecar.model.MainCarBean;
import com.xx.servicecar.util.BaseUtil;

import java.util.List;

/**
 * Home "主打车" grid: picture, name and price of each truck.
 */
public class CarMainAdapter extends EasyAdapter<MainCarBean> {
    /**
     * Kept for BaseUtil.loadImage; EasyAdapter holds only the inflater.
     */
    private Context context;

    public CarMainAdapter(Context context, List<MainCarBean> mList) {
        super(context, mList);
        this.context = context;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused when the grid offers one; adapter_item_car_main is inflated
        // only for new cells.
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.adapter_item_car_main, parent, false);
        }
        MainCarBean bean = getList().get(position);
        // List rows may carry the truck's data in truckBase or on the bean itself.
        MainCarBean car = bean.truckBase != null ? bean.truckBase : bean;
        BaseUtil.loadImage(context, MainCarAdapter.firstPicture(car), (ImageView) convertView.findViewById(R.id.iv_car));
        ((TextView) convertView.findViewById(R.id.tv_car_name)).setText(MainCarAdapter.carName(car));
        ((TextView) convertView.findViewById(R.id.tv_car_price)).setText(MainCarAdapter.price(car));
        return convertView;
    }

    @Override
    protected void onLastItemVisible() {
    }
}
