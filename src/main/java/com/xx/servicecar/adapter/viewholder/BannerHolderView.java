/*
 * Supplies banner pages: createView builds one center-cropped ImageView per holder and UpdateUI
 * loads the page's image into that same view, so createView has to run first.
 */
package com.xx.servicecar.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.xx.servicecar.R;

/**
 * One banner page: a full-size picture loaded from the banner's image address (a full URL).
 */
public class BannerHolderView implements Holder<String> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        // Glide shows the loading picture until the image arrives and the failure picture if the
        // load fails.
        Glide.with(context).load(data).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.loading).error(R.mipmap.img_fail)).into(imageView);
    }
}
