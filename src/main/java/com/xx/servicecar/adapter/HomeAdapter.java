/*
 * Lays out the home page as a RecyclerView of sections, one per HomeData, whose type field selects
 * the layout and view holder. onCreateViewHolder inflates the layout for a type, and
 * onBindViewHolder hands the matching list from the same HomeData to that holder's refreshUI. The
 * list is kept by reference and its size is the item count.
 */
package com.xx.servicecar.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.xx.servicecar.R;
import com.xx.servicecar.adapter.viewholder.BannerViewHolder;
import com.xx.servicecar.adapter.viewholder.HomeCarMainViewHolder;
import com.xx.servicecar.adapter.viewholder.HomeCarTypeViewHolder;
import com.xx.servicecar.adapter.viewholder.HomeEntranceViewHolder;
import com.xx.servicecar.model.HomeData;

import java.util.List;

/**
 * Home page sections; each HomeData's type is its view type: 1 banner, 2 entrances, 3 main
 * trucks, 4 brands.
 */
public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<HomeData> homeDataList;

    public HomeAdapter(Context context, List<HomeData> homeDataList) {
        this.context = context;
        this.homeDataList = homeDataList;
    }

    /**
     * RecyclerView passes this value back as viewType to onCreateViewHolder, so holders are reused
     * only among sections of the same type.
     */
    @Override
    public int getItemViewType(int position) {
        return homeDataList.get(position).type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case 1:
                return new BannerViewHolder(inflater.inflate(R.layout.adapter_item_home_banner, parent, false), context);
            case 2:
                return new HomeEntranceViewHolder(inflater.inflate(R.layout.adapter_item_home_entrance, parent, false), context);
            case 3:
                return new HomeCarMainViewHolder(inflater.inflate(R.layout.adapter_item_home_car_main, parent, false), context);
            // Any type other than 1, 2 or 3 lands here, so an unknown type is shown as the brand
            // section.
            default:
                return new HomeCarTypeViewHolder(inflater.inflate(R.layout.adapter_item_home_car_type, parent, false), context);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HomeData homeData = homeDataList.get(position);
        // Entrance holders get no data on bind, only the context given at creation; a brand holder
        // made for an unknown type is still filled from commentBeanList.
        if (holder instanceof BannerViewHolder) {
            ((BannerViewHolder) holder).refreshUI(homeData.bannerBeanList);
        } else if (holder instanceof HomeCarMainViewHolder) {
            ((HomeCarMainViewHolder) holder).refreshUI(homeData.mainCarBeanList);
        } else if (holder instanceof HomeCarTypeViewHolder) {
            ((HomeCarTypeViewHolder) holder).refreshUI(homeData.commentBeanList);
        }
    }

    @Override
    public int getItemCount() {
        // Unlike EasyAdapter.getCount there is no null check, so homeDataList must not be null.
        return homeDataList.size();
    }
}
