/*
 * Lists sell entries fetched with the status 'rackUp', with pull-to-refresh and load-more. A
 * refresh resets to page 1 and a load-more moves one page on. getData then sends page and rows to
 * a new presenter, which answers through the MyPublishToSellView callbacks. A page-1 reply
 * replaces carList and later pages append to it, with a no-data placeholder when the list ends up
 * empty. Views must be bound before any refresh, and onDestroy drops the adapter so that late
 * replies are ignored.
 */
package com.xx.servicecar.fragment.tosell;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xx.servicecar.R;
import com.xx.servicecar.activity.DetialToSellActivity;
import com.xx.servicecar.adapter.PublishToSellAdapter;
import com.xx.servicecar.model.ToSellBean;
import com.xx.servicecar.presenter.MyToSellAllPresenterImp;
import com.xx.servicecar.util.AppConstants;
import com.xx.servicecar.util.ToastUtils;
import com.xx.servicecar.view.MyPublishToSellView;
import com.xx.servicecar.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class OnShelfFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener, MyPublishToSellView {
    @BindView(R.id.swipe_list)
    ListView swipeList;
    @BindView(R.id.swipeRefresh)
    RefreshLayout swipeRefresh;
    @BindView(R.id.iv_nodata)
    ImageView ivNodata;
    @BindView(R.id.hint_tv)
    TextView hintTv;
    @BindView(R.id.load_error)
    LinearLayout loadError;
    private PublishToSellAdapter buycarAdapter;

    /**
     * Page to request next, starting at 1. Refresh resets it, load-more raises it, and a failed
     * load-more lowers it again.
     */
    private int page = 1;
    /**
     * Page size: each request asks for 10 rows.
     */
    private int rows = 10;

    /**
     * Rows on screen. The adapter is built over this list and item clicks index into it by
     * position.
     */
    private List<ToSellBean> carList =new ArrayList<>();

    /**
     * The arguments bundle stays empty, and the shown code reads no arguments.
     */
    public static OnShelfFragment newInstance() {
        OnShelfFragment onShelfFragment = new OnShelfFragment();
        Bundle bundle = new Bundle();
        onShelfFragment.setArguments(bundle);
        return onShelfFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.refresh_listview_layout, container, false);
        ButterKnife.bind(this, view);
        // Must follow bind, since initRefresh uses the bound views.
        initRefresh();
        return view;
    }


    private void initRefresh() {

        // post runs the Thread's run() on the UI thread once the view is attached, so no new
        // thread is started; it only clears any refresh spinner.
        swipeRefresh.post(new Thread(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(false);
            }
        }));

        swipeRefresh.setColorSchemeResources(AppConstants.colors);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setOnLoadListener(this);
        buycarAdapter = new PublishToSellAdapter(getActivity(), carList);
        swipeList.setAdapter(buycarAdapter);
        swipeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes carList directly, and the tapped row's truckSellId goes out as
                // the 'id' extra.
                startActivity(new Intent(getActivity(), DetialToSellActivity.class).putExtra("id",carList.get(position).truckSellId));
            }
        });
        // First load. onResume asks for page 1 again, but each page-1 reply clears the list first,
        // so rows are not doubled.
        onRefresh();

    }

    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Does nothing until the views are bound.
        if (swipeRefresh != null) {
            // The spinner is hidden at once rather than kept until the reply arrives.
            swipeRefresh.setRefreshing(false);
            page = 1;
            getData();
        }

    }

    @Override
    public void onLoad() {
        swipeRefresh.setLoading(false);
        // Example: a refresh leaves page at 1, and two load-mores take it to 3; if the page-3
        // request fails, the failure callback returns page to 2.
        page ++;
        getData();

    }



    private void getData(){
        // A new presenter per request; 'rackUp', page and rows are passed on, and the answer comes
        // back through one of the two callbacks below.
        new MyToSellAllPresenterImp(this).getMyToSellList(getActivity(),"rackUp",page,rows);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (buycarAdapter != null) {
            buycarAdapter = null;
        }
    }

    @Override
    public void getPublishMyToSellListSuccess(List<ToSellBean> data) {
        // Once onDestroy has dropped the adapter the screen is gone; a late answer is dropped.
        if (buycarAdapter == null) {
            return;
        }
        // A page-1 reply replaces the list, while later pages append to it.
        if (page == 1){
            carList.clear();
        }
        // Null or empty data adds nothing. For example, page 2 returning 0 rows keeps the 10 rows
        // shown and leaves page at 2.
        if (null != data &&  data.size() > 0){
            loadError.setVisibility(View.GONE);
            carList.addAll(data);
            buycarAdapter.notifyDataSetChanged();

        }
        // The placeholder shows only when nothing at all is listed, such as after a refresh that
        // returns 0 rows.
        if (carList.size() == 0 ){
            buycarAdapter.notifyDataSetChanged();
            loadError.setVisibility(View.VISIBLE);
            ivNodata.setImageResource(R.mipmap.icon_no_order);
            hintTv.setText("暂时没有数据");
        }

    }

    @Override
    public void getPublishMyToSellListFailer(String msg) {
        // Once onDestroy has dropped the adapter the screen is gone; a late answer is dropped.
        if (buycarAdapter == null) {
            return;
        }
        // A failed load-more is asked for again by the next one.
        if (page > 1) {
            page--;
        }
        // msg must be non-null, as equals is called on it next.
        ToastUtils.showToast(getActivity(),msg);
        // When the message matches this fixed text, the hosting activity is closed.
        if (msg.equals("\u60a8\u7684\u8d26\u53f7\u5728\u5728\u5f02\u5730\u767b\u5f55\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55")){
            getActivity().finish();
        }

    }

}
