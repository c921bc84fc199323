/*
 * Shows the to-sell items with the "auditFailure" status in a pull-to-refresh list, ten per page,
 * and opens a detail screen for a tapped row. onCreateView binds the views and runs initRefresh,
 * which wires the listeners and the adapter and asks for page 1. onResume, pull-to-refresh and
 * load-more all go through getData to MyToSellAllPresenterImp. The presenter answers through the
 * MyPublishToSellView callbacks, which replace the rows on page 1, append them on later pages and
 * show the empty panel when no rows remain. The page field is shared by the request side and the
 * callbacks, which read it to choose between replacing and appending.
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

public class ExamineFailurFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener, MyPublishToSellView {

    /**
     * ButterKnife.bind in onCreateView looks these five fields up by id in
     * refresh_listview_layout, so they are null until then.
     */
    @BindView(R.id.swipe_list)
    ListView swipeList;
    @BindView(R.id.swipeRefresh)
    RefreshLayout swipeRefresh;
    @BindView(R.id.iv_nodata)
    ImageView ivNodata;
    @BindView(R.id.hint_tv)
    TextView hintTv;
    /**
     * loadError, ivNodata and hintTv together make up the empty state that
     * getPublishMyToSellListSuccess turns on and off.
     */
    @BindView(R.id.load_error)
    LinearLayout loadError;

    private PublishToSellAdapter buycarAdapter;

    /**
     * The page number starts at 1 and is sent with each request. onRefresh resets it to 1, onLoad
     * raises it, and a failed load-more lowers it again.
     */
    private int page = 1;
    private int rows = 10;
    /**
     * These rows are handed to the adapter, and item clicks index into them by position.
     */
    private List<ToSellBean> carList = new ArrayList<>();

    /**
     * Android recreates the fragment after a configuration change or a process restore through
     * this empty public constructor.
     */
    public ExamineFailurFragment() {
    }

    /**
     * The arguments bundle is set but left empty, and nothing in this class reads it.
     */
    public static ExamineFailurFragment newInstance() {
        ExamineFailurFragment fragment = new ExamineFailurFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.refresh_listview_layout, container, false);
        // Binding must happen before initRefresh, which uses swipeRefresh and swipeList straight
        // away.
        ButterKnife.bind(this, view);

        initRefresh();

        return view;
    }

    private void initRefresh() {
        // View.post calls run on the UI thread after the current pass, so the Thread wrapper is
        // never started. The spinner ends up hidden once layout is done.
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
                // The position indexes carList directly. The detail screen gets type "examine" and
                // the row's truckApprovalId as its id extra.
                startActivity(new Intent(getActivity(), DetialToSellActivity.class).putExtra("type","examine").putExtra("id", carList.get(position).truckApprovalId));
            }
        });

        // This asks for page 1 as soon as the view exists. onResume sends another page-1 request
        // when the fragment resumes.
        onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list reloads from page 1 on every resume, so rows added by earlier load-mores are
        // replaced by page 1 alone.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The null check skips the request while the views are unbound. The spinner is hidden at
        // once, not when the answer arrives.
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
            page = 1;
            getData();
        }
    }

    @Override
    public void onLoad() {
        swipeRefresh.setLoading(false);
        // The page is raised before getData so the request asks for the next one. For example,
        // with page at 1 this asks for page 2.
        page++;
        getData();
    }

    private void getData() {
        // A fresh presenter is made on each call and passed the "auditFailure" status with the
        // current page and rows.
        new MyToSellAllPresenterImp(this).getMyToSellExamineList(getActivity(), "auditFailure", page, rows);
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
        // Page 1 replaces the list. For example, with 14 rows shown after two pages, a refresh
        // that returns 10 leaves 10.
        if (page == 1) {
            carList.clear();
        }
        // A null or empty later page leaves the current rows and the adapter untouched.
        if (data != null && data.size() > 0) {
            loadError.setVisibility(View.GONE);
            carList.addAll(data);
            buycarAdapter.notifyDataSetChanged();
        }
        //查询列表为空时显示加载失败布局
        if (carList.size() == 0) {
            // This also runs after a page-1 answer with no rows, so the cleared list is redrawn
            // empty before the panel shows.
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
            // For example, if page 3 fails, the page drops back to 2 and the next onLoad asks for
            // 3 again. A failed page 1 stays at 1.
            page--;
        }
        ToastUtils.showToast(getActivity(), msg);
        // Only this exact message closes the host activity; any other failure just shows the
        // toast.
        if (msg.equals("您的账号在在异地登录，请重新登录")) {
            getActivity().finish();
        }
    }
}
