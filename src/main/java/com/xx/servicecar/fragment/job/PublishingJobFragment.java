/*
 * Shows the jobs returned by getPublishingList as a paged list with pull-to-refresh and load-more,
 * and lets rows be deleted or taken down. Requests go through MyPublishJobPresenterImp, and
 * answers return through the MyPublishJobView callbacks, which update driverJobBeanList, the list
 * the adapter shares. page and rows drive paging: onRefresh resets page to 1, onLoad advances it,
 * and getFailer steps it back when a load-more brings nothing. After a delete or take-down, the
 * host MyPublishJobActivity is told to refresh and this list reloads. A detail screen that returns
 * RESULT_OK for request 130 also reloads the list.
 */
package com.xx.servicecar.fragment.job;

import android.app.Activity;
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
import com.xx.servicecar.activity.DetailJobActivity;
import com.xx.servicecar.activity.MyPublishJobActivity;
import com.xx.servicecar.adapter.PublishJobAdapter;
import com.xx.servicecar.model.DriverJobBean;
import com.xx.servicecar.presenter.MyPublishJobPresenterImp;
import com.xx.servicecar.util.AppConstants;
import com.xx.servicecar.util.ToastUtils;
import com.xx.servicecar.view.MyPublishJobView;
import com.xx.servicecar.widget.RefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PublishingJobFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener, MyPublishJobView {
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
    private PublishJobAdapter publishJobAdapter;
    /**
     * One-based page number; reset by onRefresh, increased by onLoad, and possibly decreased in
     * getFailer.
     */
    private int page = 1;
    /**
     * Page size per request; getFailer also uses it to estimate how many rows earlier pages hold.
     */
    private int rows = 10;
    /**
     * Shared by reference with the adapter, so it is only ever changed in place.
     */
    private List<DriverJobBean> driverJobBeanList = new ArrayList<>();

    public static PublishingJobFragment newInstance() {
        PublishingJobFragment fragment = new PublishingJobFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.refresh_listview_layout, container, false);
        // Binding must come before initRefresh, which uses the bound views right away.
        ButterKnife.bind(this, view);

        initRefresh();
        return view;
    }

    private void initRefresh() {
        // Posted so the spinner is cleared on the UI thread after the view is attached.
        swipeRefresh.post(new Thread(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(false);
            }
        }));
        swipeRefresh.setColorSchemeResources(AppConstants.colors);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setOnLoadListener(this);
        publishJobAdapter = new PublishJobAdapter(getActivity(), driverJobBeanList);
        // The same value 1 is sent as the "type" extra to DetailJobActivity, so the list and the
        // detail screen share a mode.
        publishJobAdapter.setType(1);
        swipeList.setAdapter(publishJobAdapter);
        swipeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), DetailJobActivity.class);
                intent.putExtra("bean", (Serializable) driverJobBeanList.get(position));
                intent.putExtra("type", 1);
                // A result is requested so onActivityResult can reload the list when the detail
                // screen returns RESULT_OK with request code 130.
                startActivityForResult(intent, 130);
            }
        });
        // Starts the first load of page 1 right after setup.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The spinner is hidden at once; the data request goes ahead anyway.
        swipeRefresh.setRefreshing(false);
        page = 1;
        getData();
    }

    @Override
    public void onLoad() {
        swipeRefresh.setLoading(false);
        page++;
        getData();
    }

    private void getData() {
        // A fresh presenter is created for each call, with this fragment as its view.
        new MyPublishJobPresenterImp(this).getPublishingList(getActivity(), page, rows);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (publishJobAdapter != null)
            publishJobAdapter = null;
    }

    @Override
    public void getPublishMyJobListSuccess(List<DriverJobBean> driverJobBeanLists) {
        // Once onDestroy has dropped the adapter the screen is gone; a late answer is dropped.
        if (publishJobAdapter == null) {
            return;
        }
        // Page 1 replaces the shown rows and later pages append: 30 shown rows become the first 10
        // returned after a refresh.
        if (page == 1)
            driverJobBeanList.clear();
        if (driverJobBeanLists != null && driverJobBeanLists.size() > 0) {
            loadError.setVisibility(View.GONE);
            driverJobBeanList.addAll(driverJobBeanLists);
        }
        // The no-data hint appears only when nothing is left after the update, so an empty later
        // page keeps the earlier rows.
        if (driverJobBeanList.size() == 0) {
            loadError.setVisibility(View.VISIBLE);
            ivNodata.setVisibility(View.GONE);
            hintTv.setText("暂时没有数据");
        }

        publishJobAdapter.notifyDataSetChanged();
    }

    public void deleteJob(int position) {
        // The position indexes driverJobBeanList, and only that job's id goes to the presenter.
        new MyPublishJobPresenterImp(this).deleteMyJob(getActivity(), driverJobBeanList.get(position).id);
    }

    @Override
    public void getDeleteSuccess(Void data) {
        // Once onDestroy has dropped the adapter the screen is gone; a late answer is dropped.
        if (publishJobAdapter == null) {
            return;
        }
        ToastUtils.showToast(getActivity(), "删除成功");
        ((MyPublishJobActivity) getActivity()).onRefreshSelfOut();
        onRefresh();
    }

    public void soldOutob(int position) {
        // Uses the same position-to-id lookup as deleteJob, but calls the take-down request
        // instead.
        new MyPublishJobPresenterImp(this).soldOutDriverApplyJob(getActivity(), driverJobBeanList.get(position).id);
    }

    @Override
    public void getsoldOutSuccess(Void data) {
        // Once onDestroy has dropped the adapter the screen is gone; a late answer is dropped.
        if (publishJobAdapter == null) {
            return;
        }
        ToastUtils.showToast(getActivity(), "下架成功");
        ((MyPublishJobActivity) getActivity()).onRefreshSelfOut();
        onRefresh();
    }

    @Override
    public void getFailer(String message) {
        // Once onDestroy has dropped the adapter the screen is gone; a late answer is dropped.
        if (publishJobAdapter == null) {
            return;
        }
        // A load-more that failed brought no rows for its page, so the next one asks for it
        // again. A failed delete leaves the page as it is.
        if (page > 1 && driverJobBeanList.size() <= (page - 1) * rows) {
            page--;
        }
        ToastUtils.showToast(getContext(), message);
        // Only an exact match with this message closes the host activity; other errors just show
        // the toast.
        if (message.equals("您的账号在在异地登录，请重新登录"))
            getActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is checked first, so a detail screen closed without RESULT_OK leaves the
        // list as it is, whatever the request code.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 130:
                        onRefresh();
                        break;
                }
                break;
        }

    }
}
