/*
 * Lists the user's own trucks with picture, name, plate number and info line built by
 * MainCarAdapter's static helpers. Each row's edit, sell and delete buttons call back into the
 * context cast to MyCarListActivity, so any other context throws ClassCastException on a tap.
 * Unlike the sale lists, rows use the bean directly, not a nested truckBase.
 */
package com.xx.servicecar.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.xx.servicecar.R;
import com.xx.servicecar.activity.MyCarListActivity;
import com.xx.servicecar.model.MainCarBean;
import com.xx.servicecar.util.BaseUtil;

import java.util.List;

/**
 * My trucks; the row buttons edit, sell or delete through MyCarListActivity, which must be the
 * context.
 */
public class MyCarAdapter extends EasyAdapter<MainCarBean> {
    private Context context;

    public MyCarAdapter(Context context, List<MainCarBean> mList) {
        super(context, mList);
        this.context = context;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.adapter_item_my_car, parent, false);
        }
        // Final so the button listeners below capture this bind's bean; they are replaced on every
        // bind, so a recycled row acts on its current truck.
        final MainCarBean bean = getList().get(position);
        BaseUtil.loadImage(context, MainCarAdapter.firstPicture(bean), (ImageView) convertView.findViewById(R.id.iv_car));
        ((TextView) convertView.findViewById(R.id.tv_car_name)).setText(MainCarAdapter.carName(bean));
        ((TextView) convertView.findViewById(R.id.tv_car_no)).setText("车牌号：" + (bean.licenceNo == null ? "" : bean.licenceNo));
        ((TextView) convertView.findViewById(R.id.tv_car_info)).setText(MainCarAdapter.carInfo(bean));
        convertView.findViewById(R.id.btn_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MyCarListActivity) context).editCar(bean);
            }
        });
        convertView.findViewById(R.id.btn_sell).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MyCarListActivity) context).sellCar(bean);
            }
        });
        // Delete passes only truckBaseId, while edit and sell get the whole bean.
        convertView.findViewById(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MyCarListActivity) context).deleteData(bean.truckBaseId);
            }
        });
        return convertView;
    }

    /**
     * No action when the last truck row appears.
     */
    @Override
    protected void onLastItemVisible() {
    }
}
