/*
 * Shows a grid of pictures, loading each FileBean's path into the cell's image view through
 * BaseUtil.loadImage.
 */
package com.xx.servicecar.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.xx.servicecar.R;
import com.xx.servicecar.util.BaseUtil;

import java.util.List;

import xx.com.sidebar.model.FileBean;

/**
 * Picture grid of a truck's stored files.
 */
public class ImageAdapter extends EasyAdapter<FileBean> {
    private Context context;

    public ImageAdapter(Context context, List<FileBean> mList) {
        super(context, mList);
        this.context = context;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.adapter_item_image, parent, false);
        }
        // Runs on every bind, so a recycled cell is refilled with the picture of its current
        // position.
        BaseUtil.loadImage(context, getList().get(position).path, (ImageView) convertView.findViewById(R.id.iv_picture));
        return convertView;
    }

    /**
     * Nothing happens when the last picture is shown.
     */
    @Override
    protected void onLastItemVisible() {
    }
}
