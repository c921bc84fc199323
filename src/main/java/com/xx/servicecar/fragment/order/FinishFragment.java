/*
 * Shows one page-by-page list of orders from OrderAllPresenterImp.getFinishOrderList, with
 * pull-to-refresh and load-more at the bottom. onCreateView binds the views, then initRefresh
 * wires the listeners and the adapter over orderLists and asks for page 1; onResume asks for page
 * 1 again. Answers come back through getOrderListSuccess and getOrderListFailer, which read the
 * shared page field to decide between replacing and appending rows. Refresh sets page to 1,
 * load-more adds 1, and a failed load-more takes it back.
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

public class FinishFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener, OrderAllView {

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
     * Created in initRefresh and set to null in onDestroy; getOrderListSuccess treats null as
     * "fragment gone" and drops the answer.
     */
    private OrderAdapter orderAdapter;
    /**
     * Page number sent with each request, starting at 1. For example, two load-mores raise it to
     * 3, and if that request fails it drops back to 2.
     */
    private int page = 1;
    /**
     * Number of rows asked for per page.
     */
    private int rows = 10;
    /**
     * Rows shown by the adapter, cleared and refilled in place and never reassigned; the detail
     * click reads its order id from the same positions.
     */
    private ArrayList<OrderBean> orderLists = new ArrayList<>();

    public FinishFragment() {
        // Required empty public constructor
    }


    public static FinishFragment newInstance() {
        // The arguments bundle is set but left empty.
        FinishFragment fragment = new FinishFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(R.layout.refresh_listview_layout, container, false);
        // Must come before initRefresh, which dereferences swipeRefresh and swipeList.
        ButterKnife.bind(this, inflate);
        //刷新ListView
        initRefresh();
        return inflate;
    }


    private void initRefresh() {
        // View.post only calls run() later on the UI thread, so the wrapping Thread is never
        // started; it just clears any spinner once the view is attached.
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
                // Request code 1 is not checked on return; coming back from the detail screen
                // reloads through onResume instead.
                startActivityForResult(new Intent(getActivity(), DetailOrderActivity.class)
                        .putExtra("orderId", orderLists.get(position).id), 1);
            }
        });
        // onResume also calls onRefresh, so a freshly created view asks for page 1 twice.
        onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 every time the fragment comes back to the foreground, for example after
        // leaving the detail screen.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // swipeRefresh is null until ButterKnife binds the view, so an earlier call would throw
        // without this check.
        if (swipeRefresh != null) {
            // The spinner is hidden at once rather than when the answer arrives.
            swipeRefresh.setRefreshing(false);
            page = 1;
            getData();
        }
    }

    @Override
    public void onLoad() {
        if (swipeRefresh != null) {
            // The load indicator is cleared before the next page is requested.
            swipeRefresh.setLoading(false);
            page += 1;
            getData();
        }
    }

    private void getData() {
        // A new presenter is made for each request. For page 3 with rows 10, it asks for the third
        // batch of ten orders.
        new OrderAllPresenterImp(this).getFinishOrderList(getActivity(), page, rows);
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
        // Page 1 is a refresh, so the old rows are replaced rather than kept.
        if (page == 1) {
            orderLists.clear();
        }
        // A null or empty answer adds nothing. On a load-more, the rows already shown stay and the
        // panel keeps its current visibility.
        if (orderBeanList != null && orderBeanList.size() > 0) {
            loadError.setVisibility(View.GONE);
            orderLists.addAll(orderBeanList);
        }
        // Only when no rows exist at all is the empty-state panel shown with its image and hint.
        if (orderLists.size() == 0) {
            loadError.setVisibility(View.VISIBLE);
            ivNodata.setImageResource(R.mipmap.icon_no_order);
            hintTv.setText("暂时没有数据");
        }
        // Runs on every answer, including empty ones, so a cleared list is redrawn as empty.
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
        // msg must not be null, since equals is called on it just below.
        ToastUtils.showToast(getContext(), msg);
        // Only this exact message text finishes the host activity; any other message only shows
        // the toast.
        if (msg.equals("您的账号在在异地登录，请重新登录")) {
            getActivity().finish();
        }
    }
}
