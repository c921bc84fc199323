/*
 * Lists orders waiting to be accepted, fetched page by page through
 * OrderAllPresenterImp.getWaitReceviList, with pull-to-refresh and load-more. initRefresh binds
 * the list and requests page 1. A detail click opens DetailOrderActivity and a refund click opens
 * ApplyRefundActivity, both with request code 152. page is shared by refresh, load-more and the
 * presenter callbacks, which replace rows on page 1 and append them on later pages. A RESULT_OK
 * return for 152 reloads page 1, and so does every onResume.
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
import com.xx.servicecar.activity.ApplyRefundActivity;
import com.xx.servicecar.activity.DetailOrderActivity;
import com.xx.servicecar.adapter.OrderAdapter;
import com.xx.servicecar.model.OrderBean;
import com.xx.servicecar.presenter.OrderAllPresenterImp;
import com.xx.servicecar.util.AppConstants;
import com.xx.servicecar.util.ToastUtils;
import com.xx.servicecar.view.OrderAllView;
import com.xx.servicecar.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class WaitReceviFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener, OrderAllView {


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
     * Null before initRefresh and again after onDestroy; the success callback returns early on
     * null.
     */
    private OrderAdapter orderAdapter;
    /**
     * 1-based page number; refresh resets it, load-more raises it, and a failure above 1 lowers it
     * by one.
     */
    private int page = 1;
    /**
     * Rows requested per page.
     */
    private int rows = 10;
    /**
     * Backs the adapter and resolves the clicked position to an order id; it is only cleared and
     * appended, never replaced.
     */
    ArrayList<OrderBean> orderLists = new ArrayList<>();


    public WaitReceviFragment() {
        // Required empty public constructor
    }


    public static WaitReceviFragment newInstance() {
        WaitReceviFragment fragment = new WaitReceviFragment();
        // The arguments bundle is left empty.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to container; the fragment manager adds the view itself.
        View inflate = inflater.inflate(R.layout.refresh_listview_layout, container, false);
        // Has to run first so that initRefresh finds swipeRefresh and swipeList set.
        ButterKnife.bind(this, inflate);
        //刷新ListView
        initRefresh();
        return inflate;
    }

    private void initRefresh() {
        // View.post calls only run(), on the UI thread, so the Thread wrapper is never started; it
        // clears any spinner after attachment.
        swipeRefresh.post(new Thread(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(false);
            }
        }));
        swipeRefresh.setColorSchemeResources(AppConstants.colors);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setOnLoadListener(this);
        orderAdapter = new OrderAdapter(getActivity(), orderLists);
        swipeList.setAdapter(orderAdapter);
        orderAdapter.setOnItemDetailClickListener(new OrderAdapter.OnItemDetailClickListeners() {
            @Override
            public void onItemDetailClickListener(int position) {
                // Both this launch and the refund launch use 152, so onActivityResult cannot tell
                // them apart and reloads for either.
                startActivityForResult(new Intent(getActivity(), DetailOrderActivity.class)
                        .putExtra("orderId", orderLists.get(position).id), 152);
            }
        });
        orderAdapter.setOnPayOrRefundClickListeners(new OrderAdapter.OnPayClickListeners() {
            @Override
            public void onPayOrRefundClickListeners(long orderId) {
                // The refund screen receives the order id passed by the adapter callback.
                startActivityForResult(new Intent(getActivity(), ApplyRefundActivity.class).putExtra("orderId", orderId), 152);
            }
        });
        // onResume then calls onRefresh as well, so a new view requests page 1 twice.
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
            // The spinner is hidden at once, not when the answer arrives.
            swipeRefresh.setRefreshing(false);
            page = 1;
            getData();
        }
    }

    @Override
    public void onLoad() {
        // Has no null check, unlike onRefresh, so it relies on the view still being bound.
        swipeRefresh.setLoading(false);

        // Raised before the request; getOrderListFailer lowers it again if the request fails.
        page += 1;
        getData();
    }

    private void getData() {
        // The answer returns through getOrderListSuccess or getOrderListFailer on this fragment.
        new OrderAllPresenterImp(this).getWaitReceviList(getActivity(), page, rows);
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
        // With page 1 the old rows are dropped first, so a refresh replaces the list.
        if (page == 1) {
            orderLists.clear();
        }
        // A null or empty page leaves the rows as they are and does not touch the panel.
        if (orderBeanList != null && orderBeanList.size() > 0) {
            loadError.setVisibility(View.GONE);
            orderLists.addAll(orderBeanList);
        }
        // The empty-state panel appears only if no rows remain at all.
        if (orderLists.size() == 0) {
            loadError.setVisibility(View.VISIBLE);
            ivNodata.setImageResource(R.mipmap.icon_no_order);
            hintTv.setText("暂时没有待接单数据");
        }
        // Redraws even after an empty answer, so a cleared list shows as empty.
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
        // msg must not be null, since equals is called on it next.
        ToastUtils.showToast(getContext(), msg);
        // Only this exact text finishes the host activity.
        if (msg.equals("您的账号在在异地登录，请重新登录")) {
            getActivity().finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 152 must match both launches above.
        if (requestCode == 152 && resultCode == Activity.RESULT_OK) {
            onRefresh();
        }
    }
}
