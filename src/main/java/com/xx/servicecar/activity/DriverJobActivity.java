/*
 * Shows a paged list of driver job posts, requested 10 rows at a time through
 * DriverJobPresenterImp. Pull-to-refresh reloads page 1 and load-more fetches the next page.
 * getDriverJobSuccess then replaces or extends the list shared with the adapter, and shows an
 * empty hint when nothing is left. Tapping a row opens DetailJobActivity. The title button opens
 * AddJobActivity for a logged-in user or LoginActivity otherwise, and a successful publish reloads
 * page 1.
 */
package com.xx.servicecar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xx.servicecar.R;
import com.xx.servicecar.adapter.PublishJobAdapter;
import com.xx.servicecar.db.DBManager;
import com.xx.servicecar.model.DriverJobBean;
import com.xx.servicecar.model.UserInfoBean;
import com.xx.servicecar.presenter.DriverJobPresenterImp;
import com.xx.servicecar.util.AppConstants;
import com.xx.servicecar.util.BaseUtil;
import com.xx.servicecar.util.ToastUtils;
import com.xx.servicecar.view.DriverJobView;
import com.xx.servicecar.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 司机招聘列表
 */
public class DriverJobActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener, DriverJobView {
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
     * The page requested next. onRefresh resets it to 1, onLoad increments it before fetching, and
     * getDriverJobSuccess reads it to choose between replacing and appending.
     */
    private int page = 1;
    private int rows = 10;
    /**
     * The same list object is handed to the adapter, so it is cleared and filled in place and
     * never reassigned. notifyDataSetChanged then redraws the rows.
     */
    private List<DriverJobBean> driverJobBeanList = new ArrayList<>();
    private PublishJobAdapter adapter;

    @Override
    public void setUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_driver_job);
        ButterKnife.bind(this);
        setTitle(R.string.driver_job_title);
        setVisibelRightTv(R.string.driver_job_publish);
        // Posted so it runs on the UI thread after the layout is attached, leaving the refresh
        // indicator off at start.
        swipeRefresh.post(new Thread(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(false);
            }
        }));
        swipeRefresh.setColorSchemeResources(AppConstants.colors);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setOnLoadListener(this);
        adapter = new PublishJobAdapter(this, driverJobBeanList) {
            @Override
            protected View getItemView(int position, View convertView, ViewGroup parent) {
                View view = super.getItemView(position, convertView, parent);
                // The row's delete button calls back into MyPublishJobActivity, so it stays hidden here.
                view.findViewById(R.id.btn_deal2).setVisibility(View.GONE);
                return view;
            }
        };
        swipeList.setAdapter(adapter);
        swipeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Type 2 hides the sold-out button, which only the publisher's own list shows.
                startActivity(new Intent(DriverJobActivity.this, DetailJobActivity.class)
                        .putExtra("bean", driverJobBeanList.get(position)).putExtra("type", 2));
            }
        });
        // Loads page 1 at startup through the same path as a pull-down.
        onRefresh();
    }

    @OnClick(R.id.tv_title_Right)
    public void onClick(View view) {
        // A stored user with a non-empty token counts as logged in. Otherwise the login screen
        // opens instead.
        UserInfoBean user = DBManager.getInstance(this).loadUserData();
        if (user != null && !BaseUtil.isEmpty(user.token)) {
            // AddJobActivity returns OK once the job is published.
            startActivityForResult(AddJobActivity.class, null, 161);
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the publish screen reloads from page 1, so the new post
        // appears. A cancelled return leaves the list as it was.
        if (requestCode == 161 && resultCode == RESULT_OK) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // The indicator is turned off right away, not when data arrives. The list itself is only
        // cleared later, when page 1 returns.
        swipeRefresh.setRefreshing(false);
        page = 1;
        getData();
    }

    @Override
    public void onLoad() {
        // Example: after the first load page is 1, so a load-more requests page 2 of 10 rows.
        swipeRefresh.setLoading(false);
        page++;
        getData();
    }

    private void getData() {
        // No region or time filter: 0 and "" are left out of the request.
        new DriverJobPresenterImp(this).getDriverJobListData(this, page, rows, 0, 0, 0, "");
    }

    @Override
    public void getDriverJobSuccess(List<DriverJobBean> driverJobBeans) {
        // Page 1 replaces the list and later pages append.
        if (page == 1)
            driverJobBeanList.clear();
        // A null or empty reply on a later page leaves the earlier items untouched and adds
        // nothing.
        if (driverJobBeans != null && driverJobBeans.size() > 0) {
            loadError.setVisibility(View.GONE);
            driverJobBeanList.addAll(driverJobBeans);
        }
        // The empty hint shows only when the whole list is empty, for example when page 1 came
        // back empty. Its image is hidden and only the text is shown.
        if (driverJobBeanList.size() == 0) {
            loadError.setVisibility(View.VISIBLE);
            ivNodata.setVisibility(View.GONE);
            hintTv.setText("暂时没有数据");
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getDriverJobFailer(String msg) {
        // The list is left unchanged, and only the message is shown.
        ToastUtils.showToast(this, msg);
    }
}
