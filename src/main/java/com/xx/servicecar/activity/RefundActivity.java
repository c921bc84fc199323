/*
 * Shows the user's refund records in a list with pull-to-refresh and load-more paging. onRefresh
 * and onLoad set page and call getData, which asks OrderAllPresenterImp for that page of rows
 * items; the reply comes back to getOrderListSuccess or getOrderListFailer. orderBeanList is the
 * single list shared with RefundAdapter, so replies change it in place and then notify the
 * adapter. setUI calls onRefresh once to load the first page.
 */
package com.xx.servicecar.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xx.servicecar.R;
import com.xx.servicecar.adapter.RefundAdapter;
import com.xx.servicecar.model.OrderBean;
import com.xx.servicecar.presenter.OrderAllPresenterImp;
import com.xx.servicecar.util.AppConstants;
import com.xx.servicecar.util.ToastUtils;
import com.xx.servicecar.view.OrderAllView;
import com.xx.servicecar.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 退款列表
 */
public class RefundActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener, OrderAllView {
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
     * One-based page sent with each request: onRefresh resets it to 1 and each onLoad raises it by
     * one.
     */
    private int page = 1;
    private int rows = 10;
    /**
     * RefundAdapter holds this same instance, so it is cleared and filled in place and must not be
     * reassigned.
     */
    private List<OrderBean> orderBeanList = new ArrayList<>();
    private RefundAdapter adapter;

    @Override
    public void setUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_refund);
        ButterKnife.bind(this);
        setTitle(R.string.refund);
        // The Thread serves only as a Runnable: post runs its run() later on the main thread, and
        // no new thread is started.
        swipeRefresh.post(new Thread(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(false);
            }
        }));
        swipeRefresh.setColorSchemeResources(AppConstants.colors);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setOnLoadListener(this);
        adapter = new RefundAdapter(this, orderBeanList);
        swipeList.setAdapter(adapter);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The spinner is switched off at once instead of when the reply arrives.
        swipeRefresh.setRefreshing(false);
        page = 1;
        getData();
    }

    @Override
    public void onLoad() {
        swipeRefresh.setLoading(false);
        // Example: after page 1 with rows 10, one load-more requests page 2 with rows 10.
        page++;
        getData();
    }

    private void getData() {
        new OrderAllPresenterImp(this).getRefunList(this, page, rows);
    }

    @Override
    public void getOrderListSuccess(List<OrderBean> orderBeans) {
        // Page 1 replaces the list and later pages append.
        if (page == 1)
            orderBeanList.clear();
        // A null or empty reply adds nothing and leaves the error layout as it was.
        if (orderBeans != null && orderBeans.size() > 0) {
            loadError.setVisibility(View.GONE);
            orderBeanList.addAll(orderBeans);
        }
        // Example: a refresh that returns nothing clears the list, leaves size 0 and shows the
        // empty hint; an empty page 2 after ten items keeps size 10 and shows no hint.
        if (orderBeanList.size() == 0) {
            loadError.setVisibility(View.VISIBLE);
            ivNodata.setVisibility(View.VISIBLE);
            hintTv.setText("暂无退款记录");
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getOrderListFailer(String s) {
        // The list and page are left unchanged; only the message is shown.
        ToastUtils.showToast(this, s);
    }
}
