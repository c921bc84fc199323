/*
 * Shows a paged list of all orders with pull-to-refresh and load-more. Each page is requested from
 * OrderAllPresenterImp, and the answer comes back through the OrderAllView callbacks. The page
 * counter and orderLists are shared by every path: refresh sets page to 1, load-more raises it,
 * and the success callback clears the list only for page 1 before appending. The adapter holds the
 * same list, so the success callback ends by notifying it. Opening an order's details uses request
 * code 1, and a RESULT_OK answer to it reloads page 1.
 */
package com.xx.servicecar.fragment.order;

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

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 全部订单
 */
public class AllFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,RefreshLayout.OnLoadListener, OrderAllView {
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
     * One-based page number sent with each request. Refresh sets it to 1, load-more adds one, and
     * a failed load-more subtracts one.
     */
    private int page = 1;
    /**
     * Page size sent with every request.
     */
    private int rows = 10;
    private OrderAdapter orderAdapter;
    /**
     * Handed to the adapter in initRefresh and only changed in place, so the adapter always shows
     * this exact list.
     */
    private ArrayList<OrderBean> orderLists = new ArrayList<>();
    /**
     * 初始化fragment
     *
     * @return fragment
     */
    public static AllFragment newInstance() {
        AllFragment allOrderFragment = new AllFragment();
        Bundle bundle = new Bundle();
        allOrderFragment.setArguments(bundle);
        return allOrderFragment;
    }
    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.refresh_listview_layout, container, false);
        // Binding has to come before initRefresh, which uses swipeRefresh and swipeList.
        ButterKnife.bind(this, view);
        initRefresh();
        return view;
    }

    private void initRefresh() {
        // Runs later on the UI thread and makes sure the refresh spinner is off.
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
                // The adapter shows orderLists itself, so position picks the tapped order. Code 1
                // is the value onActivityResult checks.
                startActivityForResult(new Intent(getActivity(), DetailOrderActivity.class).putExtra("orderId", orderLists.get(position).id), 1);
            }
        });
        // onResume runs after this, so a first display sends two page-1 requests. Each success
        // clears the list first, so orders are not doubled.
        onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the foreground reloads page 1 and drops any extra pages loaded before.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Null until onCreateView has bound the views.
        if (swipeRefresh == null) {
            return;
        }
        swipeRefresh.setRefreshing(false);
        // Page 1 makes getOrderListSuccess replace the list instead of appending to it.
        page = 1;
        getData();
    }

    @Override
    public void onLoad() {
        if (swipeRefresh == null) {
            return;
        }
        swipeRefresh.setLoading(false);
        page++;
        getData();
    }

    private void getData() {
        // A new presenter is built per request, and it answers through getOrderListSuccess or
        // getOrderListFailer on this fragment.
        new OrderAllPresenterImp(this).getAllOrderList(getActivity(), page, rows);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (orderAdapter != null) {
            // getOrderListSuccess checks for a null adapter to drop late answers.
            orderAdapter = null;
        }
    }

    @Override
    public void getOrderListSuccess(List<OrderBean> orderBeanList) {
        // An answer that arrives after onDestroy has no adapter to show it in.
        if (orderAdapter == null) {
            return;
        }
        // Example: page 1 with 10 orders gives 10 rows, and page 2 with 4 gives 14. An empty page
        // 2 leaves 14 rows and no empty view.
        if (page == 1) {
            orderLists.clear();
        }
        if(orderBeanList!=null&&orderBeanList.size()>0){
            loadError.setVisibility(View.GONE);
            orderLists.addAll(orderBeanList);
        }
        // The empty view shows only when the whole list is empty, for example after a refresh that
        // returns nothing.
        if(orderLists.size()==0){
            loadError.setVisibility(View.VISIBLE);
            ivNodata.setImageResource(R.mipmap.icon_no_order);
            hintTv.setText("暂时没有数据");
        }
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
        ToastUtils.showToast(getContext(),msg);
        // Only this one exact message text closes the host activity; any other message is just
        // shown as a toast.
        if(msg.equals("您的账号在在异地登录，请重新登录")){
            getActivity().finish();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the detail screen opened with code 1 triggers a refresh.
        if (resultCode == getActivity().RESULT_OK) {
            switch (requestCode) {
                case 1:
                    onRefresh();
                    break;
                default:
                    break;
            }
        }
    }

}
