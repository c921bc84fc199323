/*
 * Shows the user's withdrawal records in a ListView. setUI binds the views, hooks this activity
 * into the RefreshLayout for both pull-to-refresh and load-more, and requests the list once from
 * WithDrawdetailsPresenter. The result arrives through getWithDrawdetailSuccess, which installs an
 * adapter, or through getWithDrawdetailFailer, which shows the message.
 */
package com.xx.servicecar.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xx.servicecar.R;
import com.xx.servicecar.adapter.WithDrawdetailsAdapter;
import com.xx.servicecar.model.WithDrawBean;
import com.xx.servicecar.presenter.WithDrawdetailsPresenter;
import com.xx.servicecar.util.AppConstants;
import com.xx.servicecar.util.ToastUtils;
import com.xx.servicecar.view.WithDrawdetailView;
import com.xx.servicecar.widget.RefreshLayout;

import java.util.List;

public class WithDrawdetailsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener, WithDrawdetailView {
    @BindView(R.id.swipe_list)
    ListView swipeList;
    @BindView(R.id.swipeRefresh)
    RefreshLayout swipeRefresh;
    @BindView(R.id.load_error)
    LinearLayout loadError;
    private WithDrawdetailsAdapter withDrawdetailsAdapter;

    @Override
    public void setUI(Bundle savedInstanceState) {

        setContentView(R.layout.refresh_listview_layout);
        setTitle(R.string.title_withdraw_detail);
        ButterKnife.bind(this);
        initRefresh();
        new WithDrawdetailsPresenter(this).getWithDrawList(this);
    }

    private void initRefresh() {
        // setColorSchemeResources takes the color resource ids stored in AppConstants.colors.
        swipeRefresh.setColorSchemeResources(AppConstants.colors);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setOnLoadListener(this);
    }

    @Override
    public void onRefresh() {
        // Stops the spinner at once and fetches nothing new; only the request in setUI loads data.
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onLoad() {
        // Ends load-more straight away; nothing is paged in.
        swipeRefresh.setLoading(false);
    }

    @Override
    public void getWithDrawdetailSuccess(List<WithDrawBean> data) {
        // Each successful result builds a fresh adapter over the returned list.
        withDrawdetailsAdapter = new WithDrawdetailsAdapter(this, data);
        swipeList.setAdapter(withDrawdetailsAdapter);
    }

    @Override
    public void getWithDrawdetailFailer(String message) {
        ToastUtils.showToast(this, message);
    }
}
