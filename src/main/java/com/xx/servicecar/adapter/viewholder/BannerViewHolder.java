/*
 * Binds a ConvenientBanner carousel of banner images, each opening its link in WebViewActivity
 * when the link is a web address. refreshUI keeps its own copy of the beans, so a click position
 * looks up the bean behind the page that was tapped.
 */
package com.xx.servicecar.adapter.viewholder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.xx.servicecar.R;
import com.xx.servicecar.activity.WebViewActivity;
import com.xx.servicecar.model.BannerBean;

import java.util.ArrayList;
import java.util.List;

public class BannerViewHolder extends RecyclerView.ViewHolder implements OnItemClickListener {
    private ConvenientBanner banner;
    private List<BannerBean> mainBeanList = new ArrayList<>();
    private Context context;

    public BannerViewHolder(View itemView, Context context){
        super(itemView);
        this.context = context;
        banner = (ConvenientBanner)itemView.findViewById(R.id.banner);
    }

    public void refreshUI(List<BannerBean> mainBean){
        // Null or empty input returns early and leaves the previous pages and mainBeanList in
        // place.
        if (mainBean == null || mainBean.size() == 0){
            return;
        }
        // The list is copied rather than referenced, so later changes to the caller's list do not
        // shift click positions.
        mainBeanList.clear();
        mainBeanList.addAll(mainBean);
        List<String> imageUrls = new ArrayList<>();
        for (int i=0;i<mainBean.size();i++){
            imageUrls.add(mainBean.get(i).img);
        }
        // Turning stops before setPages replaces the pages, then restarts with a 5000 ms interval.
        banner.stopTurning();
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new BannerHolderView();
            }
        }, imageUrls).setPointViewVisible(true)
                .startTurning(5 * 1000).setOnItemClickListener(this).setPageIndicator(new int[]{R.mipmap.normal, R.mipmap.selected}).
                setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    }

    @Override
    public void onItemClick(int position) {
        // Only links starting with "http" open a page, and the whole bean goes along as the
        // "BannerBean" extra.
        if (mainBeanList.get(position).link.startsWith("http")){
            context.startActivity(new Intent(context, WebViewActivity.class).putExtra("BannerBean",mainBeanList.get(position)));
        }
    }
}
