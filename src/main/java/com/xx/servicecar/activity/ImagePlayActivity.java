/*
 * Shows a full-screen pager over the picture paths in the "fileBean" extra, opening at the
 * "position" extra (0 if absent). Each page is a new ImageView loaded by Glide and removed when
 * the pager destroys it.
 */
package com.xx.servicecar.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.xx.servicecar.R;

import java.util.List;

import xx.com.sidebar.model.FileBean;

/**
 * 全屏查看图片，从传入的位置开始左右滑动
 */
public class ImagePlayActivity extends BaseActivity {
    @BindView(R.id.vp)
    ViewPager vp;

    @Override
    public void setUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_image_play);
        ButterKnife.bind(this);
        setGoneTitle();
        FileBean fileBean = (FileBean) getIntent().getSerializableExtra("fileBean");
        // The list is read once, and the page count follows its size.
        final List<String> pathes = fileBean.fileBeanList;
        vp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pathes.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Identity comparison works because instantiateItem returns the ImageView itself
                // as the page key.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(ImagePlayActivity.this);
                // Server pictures come as full http addresses, picked ones as local file paths.
                String path = pathes.get(position);
                Glide.with(ImagePlayActivity.this).load(path.startsWith("http") ? path : "file://" + path).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Undoes the addView in instantiateItem so off-screen pages do not pile up in the
                // container.
                container.removeView((View) object);
            }
        });
        // Called after setAdapter, because ViewPager ignores the item while it has no adapter. An
        // index past the end is clamped to the last page.
        vp.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}
