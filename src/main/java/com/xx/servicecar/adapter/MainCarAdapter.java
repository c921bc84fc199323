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

import xx.com.sidebar.model.CommentBean;

/**
 * Trucks for sale (buy list, search, favourites). In collect mode a row whose truck is no longer
 * sold (unSell 0) is marked as off the shelf.
 */
public class MainCarAdapter extends EasyAdapter<MainCarBean> {
    private Context context;
    private boolean isCollect;

    public MainCarAdapter(Context context, List<MainCarBean> mList) {
        super(context, mList);
        this.context = context;
    }

    public void setCollect(boolean isCollect) {
        this.isCollect = isCollect;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.adapter_item_main_car, parent, false);
        }
        MainCarBean bean = getList().get(position);
        // List rows may carry the truck's data in truckBase or on the bean itself.
        MainCarBean car = bean.truckBase != null ? bean.truckBase : bean;
        BaseUtil.loadImage(context, firstPicture(car), (ImageView) convertView.findViewById(R.id.iv_car));
        ((TextView) convertView.findViewById(R.id.tv_car_name)).setText(carName(car));
        ((TextView) convertView.findViewById(R.id.tv_car_info)).setText(carInfo(car));
        ((TextView) convertView.findViewById(R.id.tv_car_price)).setText(price(car));
        convertView.findViewById(R.id.tv_state).setVisibility(isCollect && bean.unSell == 0 ? View.VISIBLE : View.GONE);
        return convertView;
    }

    @Override
    protected void onLastItemVisible() {
    }

    /** Path of the first picture, or "" (which loads the failure image). */
    static String firstPicture(MainCarBean car) {
        return car.fileStorageList != null && car.fileStorageList.size() > 0 ? car.fileStorageList.get(0).path : "";
    }

    /** Brand, series and model names joined with spaces, missing parts left out. */
    static String carName(MainCarBean car) {
        StringBuilder builder = new StringBuilder();
        for (CommentBean part : new CommentBean[]{car.vehicleBrand, car.vehicleSeries, car.vehicleModel}) {
            if (!BaseUtil.isEmpty(name(part))) {
                builder.append(builder.length() > 0 ? " " : "").append(part.name);
            }
        }
        return builder.toString();
    }

    /** Licence year, mileage and city, e.g. "2015年 / 12.0万公里 / 郑州市". */
    static String carInfo(MainCarBean car) {
        StringBuilder builder = new StringBuilder();
        if (!BaseUtil.isEmpty(car.licenceDate)) {
            builder.append(car.licenceDate.split("-")[0]).append("年");
        }
        if (car.drivingKm > 0) {
            builder.append(builder.length() > 0 ? " / " : "").append(car.drivingKm).append("万公里");
        }
        String city = car.organizationCity != null ? name(car.organizationCity) : name(car.organizationProvince);
        if (!BaseUtil.isEmpty(city)) {
            builder.append(builder.length() > 0 ? " / " : "").append(city);
        }
        return builder.toString();
    }

    static String price(MainCarBean car) {
        return car.expectedPrice == null ? "" : car.expectedPrice + "万元";
    }

    static String name(CommentBean bean) {
        return bean == null || bean.name == null ? "" : bean.name;
    }
}
