/*
 * Shows the user's jobs as a paged list with pull-to-refresh and load-more. Each page is requested
 * through MyPublishJobPresenterImp, and the results come back through the MyPublishJobView
 * callbacks. The shared state is page, rows and driverJobBeanList: onRefresh resets page to 1,
 * onLoad advances it, and getPublishMyJobListSuccess clears the list only for page 1 before
 * appending. The adapter holds that same list instance, so callbacks change it in place and then
 * notify. onDestroy drops the adapter reference, which the list, delete and failure callbacks
 * check before touching any view.
 */
package com.xx.servicecar.fragment.job;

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

public class PublishedJobFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener, MyPublishJobView {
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
     * One-based page number sent with each request; onRefresh sets it to 1, onLoad adds one, and
     * getFailer may step it back.
     */
    private int page = 1;
    /**
     * Page size sent with each request; getFailer also uses it to work out how many rows the
     * earlier pages should hold.
     */
    private int rows = 10;
    /**
     * Handed to the adapter by reference and never reassigned, so every update must change this
     * list in place.
     */
    private List<DriverJobBean> driverJobBeanList = new ArrayList<>();

    public static PublishedJobFragment newInstance() {
        PublishedJobFragment fragment = new PublishedJobFragment();
        Bundle args = new Bundle();
        // The bundle is empty; it only gives the fragment an arguments object.
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.refresh_listview_layout, container, false);
        // Binding has to happen before initRefresh, which uses swipeRefresh and swipeList right
        // away.
        ButterKnife.bind(this, view);
        initRefresh();
        return view;
    }

    private void initRefresh() {
        // Posted to the view's queue, so the spinner is cleared on the UI thread once the view is
        // attached.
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
        // The value 2 is also the "type" extra sent to DetailJobActivity below, so the list and
        // the detail screen get the same mode.
        publishJobAdapter.setType(2);
        swipeList.setAdapter(publishJobAdapter);
        swipeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), DetailJobActivity.class);
                // The row position indexes driverJobBeanList, the same list the adapter was given.
                intent.putExtra("bean", (Serializable) driverJobBeanList.get(position));
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });
        // Triggers the first load of page 1 as soon as the view is built.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // getDeleteSuccess also calls this, and the check skips the reload while swipeRefresh is
        // unbound.
        if (swipeRefresh != null) {
            // The spinner is hidden at once rather than when the answer arrives; the request still
            // goes out.
            swipeRefresh.setRefreshing(false);
            page = 1;
            getData();
        }
    }

    @Override
    public void onLoad() {
        swipeRefresh.setLoading(false);
        page++;
        getData();
    }

    private void getData() {
        // A new presenter is made for each request, with this fragment as the view that receives
        // the answer.
        new MyPublishJobPresenterImp(this).getPublishedList(getActivity(), page, rows);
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
        // Page 1 replaces the rows and later pages append: after 30 rows are shown, a refresh
        // clears them and shows only the first 10 returned.
        if (page == 1)
            driverJobBeanList.clear();
        if (driverJobBeanLists != null && driverJobBeanLists.size() > 0) {
            loadError.setVisibility(View.GONE);
            driverJobBeanList.addAll(driverJobBeanLists);
        }
        // The no-data hint appears only when the list is still empty after any append, so an empty
        // later page keeps the rows already shown.
        if (driverJobBeanList.size() == 0) {
            loadError.setVisibility(View.VISIBLE);
            ivNodata.setVisibility(View.GONE);
            hintTv.setText("暂时没有数据");
        }

        publishJobAdapter.notifyDataSetChanged();
    }

    @Override
    public void getDeleteSuccess(Void data) {
        // Once onDestroy has dropped the adapter the screen is gone; a late answer is dropped.
        if (publishJobAdapter == null) {
            return;
        }
        ToastUtils.showToast(getActivity(), "删除成功");
        // Reloading from page 1 removes the deleted row and keeps list positions in step with
        // driverJobBeanList.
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
        // Only this exact message text closes the hosting activity; any other error just shows the
        // toast.
        if (message.equals("您的账号在在异地登录，请重新登录"))
            getActivity().finish();
    }

    public void deleteJob(int position) {
        // The position indexes driverJobBeanList, and only that job's id goes to the presenter.
        new MyPublishJobPresenterImp(this).deleteMyJob(getActivity(), driverJobBeanList.get(position).id);
    }

    /**
     * Left empty because this fragment never sends a sold-out request.
     */
    @Override
    public void getsoldOutSuccess(Void data) {
    }
}
