/*
 * Shows a paged list of orders waiting for an evaluation, with pull-to-refresh and load-more
 * backed by OrderAllPresenterImp.getEvalList. Answers arrive through the OrderAllView callbacks.
 * The page field decides whether a success replaces the shared orderLists (page 1) or appends to
 * it, and the adapter, which displays that same list, is notified afterwards. Tapping an order
 * opens its details with request code 154, and an OK result for that code reloads page 1.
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
 * 待评价
 */
public class EvalFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
        RefreshLayout.OnLoadListener, OrderAllView {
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
     * One-based page index: refresh sets 1, load-more adds one, and a failed load-more gives it
     * back.
     */
    private int page = 1;
    private int rows = 10;
    private OrderAdapter orderAdapter;
    /**
     * Shared with the adapter as the same instance, so it is only cleared and appended to.
     */
    ArrayList<OrderBean> orderLists = new ArrayList<>();

    /**
     * 初始化fragment
     *
     * @return fragment
     */
    public static EvalFragment newInstance() {
        EvalFragment commentFragment = new EvalFragment();
        Bundle bundle = new Bundle();
        commentFragment.setArguments(bundle);
        return commentFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.refresh_listview_layout, container, false);
        // initRefresh uses the bound views, so binding must come first.
        ButterKnife.bind(this, view);
        initRefresh();
        return view;
    }

    private void initRefresh() {
        // Runs later on the UI thread and turns the refresh spinner off.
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
                // Position indexes orderLists, the list the adapter draws. Code 154 is the value
                // matched in onActivityResult.
                startActivityForResult(new Intent(getActivity(), DetailOrderActivity.class).putExtra("orderId", orderLists.get(position).id), 154);
            }
        });
        // onResume then refreshes again, so page 1 is requested twice at first; clearing on page 1
        // keeps rows from doubling.
        onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground reloads from page 1.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
            // Page 1 makes the success callback replace rather than append.
            page = 1;
            getData();
        }
    }

    @Override
    public void onLoad() {
        swipeRefresh.setLoading(false);
        // For example, after the first page this asks for page 2.
        page++;
        getData();
    }

    private void getData() {
        // A new presenter per request; it answers through getOrderListSuccess or
        // getOrderListFailer here.
        new OrderAllPresenterImp(this).getEvalList(getActivity(), page, rows);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (orderAdapter != null) {
            // getOrderListSuccess treats a null adapter as a sign that late answers should be
            // dropped.
            orderAdapter = null;
        }
    }

    @Override
    public void getOrderListSuccess(List<OrderBean> orderBeanList) {
        // An answer that arrives after onDestroy has no adapter to show it in.
        if (orderAdapter == null) {
            return;
        }
        // Example: 10 orders on page 1 and 2 on page 2 make 12 rows; an empty page 2 keeps the 10.
        if (page == 1) {
            orderLists.clear();
        }
        if(orderBeanList!=null&&orderBeanList.size()>0){
            loadError.setVisibility(View.GONE);
            orderLists.addAll(orderBeanList);
        }
        // The empty view appears only when no orders are held at all.
        if(orderLists.size()==0){
            loadError.setVisibility(View.VISIBLE);
            ivNodata.setImageResource(R.mipmap.icon_no_order);
            hintTv.setText("暂时没有评价数据");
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
        // Only this exact message closes the host activity; others are just toasted.
        if(msg.equals("您的账号在在异地登录，请重新登录")){
            getActivity().finish();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for code 154 from the detail screen refreshes.
        if (resultCode == getActivity().RESULT_OK) {
            switch (requestCode) {
                case 154:
                    onRefresh();
                    break;
                default:
                    break;
            }
        }
    }

}
