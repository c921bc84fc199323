/*
 * Lists orders awaiting payment, fetched page by page through OrderAllPresenterImp.getWaitPayList,
 * with pull-to-refresh and load-more. initRefresh wires the list, an item-detail click that opens
 * DetailOrderActivity with request code 151, and a pay click that opens WXPayEntryActivity with
 * request code 158, then requests page 1. The page field is shared by onRefresh, onLoad and both
 * presenter callbacks: refresh sets it to 1, load-more adds 1, and a failure above 1 takes it
 * back. A RESULT_OK return from either launched screen reloads page 1, as does each onResume.
 */
package com.xx.servicecar.fragment.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xx.servicecar.R;
import com.xx.servicecar.activity.DetailOrderActivity;
import com.xx.servicecar.adapter.OrderAdapter;
import com.xx.servicecar.model.OrderBean;
import com.xx.servicecar.presenter.OrderAllPresenterImp;
import com.xx.servicecar.util.AppConstants;
import com.xx.servicecar.util.ToastUtils;
import com.xx.servicecar.view.OrderAllView;
import com.xx.servicecar.widget.RefreshLayout;
import com.xx.servicecar.wxapi.WXPayEntryActivity;

import java.util.ArrayList;
import java.util.List;

public class WaitPayFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener, OrderAllView {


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
    /**
     * Null before initRefresh and after onDestroy; getOrderListSuccess uses that null to ignore
     * late answers.
     */
    private OrderAdapter orderAdapter;
    /**
     * Page number sent with each request. For example, two load-mores take it from 1 to 3, and a
     * failed third page brings it back to 2.
     */
    private int page = 1;
    /**
     * Page size passed to the presenter.
     */
    private int rows = 10;
    /**
     * The list behind the adapter. It is cleared or appended in place, and the detail click looks
     * up the order at the clicked position in it.
     */
    private ArrayList<OrderBean> waitPayList = new ArrayList<>();

    public WaitPayFragment() {
        // Required empty public constructor
    }


    public static WaitPayFragment newInstance() {
        WaitPayFragment fragment = new WaitPayFragment();
        Bundle args = new Bundle();
        // The arguments bundle stays empty.
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached here; the fragment manager places the returned view.
        View inflate = inflater.inflate(R.layout.refresh_listview_layout, container, false);
        // Binding fills swipeRefresh and swipeList, which initRefresh needs right away.
        ButterKnife.bind(this, inflate);
        //刷新ListView
        initRefresh();


        return inflate;
    }

    private void initRefresh() {
        // The Thread only serves as a Runnable for View.post and is never started; run() executes
        // later on the UI thread and clears the spinner.
        swipeRefresh.post(new Thread(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(false);
            }
        }));
        swipeRefresh.setColorSchemeResources(AppConstants.colors);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setOnLoadListener(this);
        orderAdapter = new OrderAdapter(getActivity(), waitPayList);
        swipeList.setAdapter(orderAdapter);
        orderAdapter.setOnItemDetailClickListener(new OrderAdapter.OnItemDetailClickListeners() {
            @Override
            public void onItemDetailClickListener(int position) {
                // Request code 151 is matched in onActivityResult.
                startActivityForResult(new Intent(getActivity(), DetailOrderActivity.class)
                        .putExtra("orderId", waitPayList.get(position).id), 151);
            }
        });
        orderAdapter.setOnPayOrRefundClickListeners(new OrderAdapter.OnPayClickListeners() {
            @Override
            public void onPayOrRefundClickListeners(long orderid) {
                // The pay screen gets the order id from the adapter callback rather than a list
                // position, and returns with request code 158.
                startActivityForResult(new Intent(getActivity(), WXPayEntryActivity.class)
                        .putExtra("orderId", orderid), 158);
            }
        });
        // Together with onResume, this makes a new view request page 1 twice.
        onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        if (swipeRefresh != null) {
            // The spinner is cleared right away, before the answer comes back.
            swipeRefresh.setRefreshing(false);
            page = 1;
            getData();
        }
    }

    @Override
    public void onLoad() {
        // Unlike onRefresh, this has no null check, so it relies on the view being bound whenever
        // the load listener fires.
        swipeRefresh.setLoading(false);

        // The increment happens before the request; getOrderListFailer undoes it if the request
        // fails.
        page += 1;
        getData();
    }

    private void getData() {
        // The presenter answers through this fragment's OrderAllView methods.
        new OrderAllPresenterImp(this).getWaitPayList(getActivity(), page, rows);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        if (orderAdapter != null) {
            // Only the field is cleared. getOrderListSuccess ignores a response that arrives
            // after this.
            orderAdapter = null;
        }
    }

    @Override
    public void getOrderListSuccess(List<OrderBean> orderBeanList) {
        // An answer that arrives after onDestroy has no adapter to show it in.
        if (orderAdapter == null) {
            return;
        }
        // An answer while page is 1 replaces all rows; later pages are appended.
        if (page == 1) {
            waitPayList.clear();
        }
        // A null or empty answer adds nothing and leaves the panel's visibility as it was.
        if (orderBeanList != null && orderBeanList.size() > 0) {
            loadError.setVisibility(View.GONE);
            waitPayList.addAll(orderBeanList);
        }
        // The panel shows only when the whole list is empty, for example after a refresh that
        // returned nothing.
        if (waitPayList.size() == 0) {
            loadError.setVisibility(View.VISIBLE);
            ivNodata.setImageResource(R.mipmap.icon_no_order);
            hintTv.setText("暂时没有待付款数据");
        }
        // Called on every answer so that a cleared list is also redrawn.
        orderAdapter.notifyDataSetChanged();
    }

    @Override
    public void getOrderListFailer(String msg) {
        // A failed load-more takes its page back, so the next load asks for it again.
        if (page > 1) {
            page--;
        }
        // The answer may arrive after the fragment has left its activity.
        if (getActivity() == null) {
            return;
        }
        // msg is dereferenced below, so it must not be null.
        ToastUtils.showToast(getContext(), msg);
        // Only this exact text finishes the host activity.
        if (msg.equals("您的账号在在异地登录，请重新登录")) {
            getActivity().finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled return does not refresh here, though onResume still does.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 151:
                    onRefresh();
                    break;
                case 158:
                    onRefresh();
                    break;
            }
        }
    }
}
