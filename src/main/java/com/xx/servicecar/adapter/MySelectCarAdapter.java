/*
 * Binds each truck of the list to a row showing its first picture, name, plate and details, with
 * the picture path, name and details text built by MainCarAdapter's static helpers. Each row's tap
 * listener captures that row's bean and passes it to the host screen's select method, so the
 * adapter's context has to be a SelectSellCarListActivity or a tap fails with a cast error.
 */
package com.xx.servicecar.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.xx.servicecar.R;
import com.xx.servicecar.activity.SelectSellCarListActivity;
import com.xx.servicecar.model.MainCarBean;
import com.xx.servicecar.util.BaseUtil;

import java.util.List;

/**
 * My trucks to pick one for sale; tapping a row hands it to SelectSellCarListActivity, which must
 * be the context.
 */
public class MySelectCarAdapter extends EasyAdapter<MainCarBean> {
    /**
     * Used both to load images and as the screen that receives the chosen truck.
     */
    private Context context;

    public MySelectCarAdapter(Context context, List<MainCarBean> mList) {
        super(context, mList);
        this.context = context;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.adapter_item_select_car, parent, false);
        }
        // Final so that the click listener below captures this row's bean; a recycled view gets a
        // new listener on every bind, so it never reports an earlier row.
        final MainCarBean bean = getList().get(position);
        BaseUtil.loadImage(context, MainCarAdapter.firstPicture(bean), (ImageView) convertView.findViewById(R.id.iv_car));
        ((TextView) convertView.findViewById(R.id.tv_car_name)).setText(MainCarAdapter.carName(bean));
        ((TextView) convertView.findViewById(R.id.tv_car_no)).setText("车牌号：" + (bean.licenceNo == null ? "" : bean.licenceNo));
        ((TextView) convertView.findViewById(R.id.tv_car_info)).setText(MainCarAdapter.carInfo(bean));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SelectSellCarListActivity) context).select(bean);
            }
        });
        return convertView;
    }

    @Override
    protected void onLastItemVisible() {
    }
}
