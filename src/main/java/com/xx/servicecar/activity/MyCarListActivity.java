/*
 * Shows the user's cars in a pull-to-refresh list that loads pages of rows, and lets a row be
 * opened, edited, sold or deleted, or a new car added. Every fetch and delete goes through a new
 * MyCarListPresenterImp, and its results come back through the getMyCarListDataSuccess,
 * getDeleteSuccess and getFailur callbacks. page is the shared state those callbacks read to
 * decide between replacing and appending rows. Screens started for a result either trigger a
 * refresh from page one or close this list with RESULT_OK.
 */
package com.xx.servicecar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xx.servicecar.R;
import com.xx.servicecar.adapter.MyCarAdapter;
import com.xx.servicecar.model.MainCarBean;
import com.xx.servicecar.presenter.MyCarListPresenterImp;
import com.xx.servicecar.util.AppConstants;
import com.xx.servicecar.util.ToastUtils;
import com.xx.servicecar.view.MyCarListView;
import com.xx.servicecar.widget.LoadDialog;
import com.xx.servicecar.widget.NormalPopupwindow;
import com.xx.servicecar.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的车辆
 */
public class MyCarListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        RefreshLayout.OnLoadListener, MyCarListView {

    @BindView(R.id.swipe_list)
    ListView swipeList;
    @BindView(R.id.swipeRefresh)
    RefreshLayout swipeRefresh;
    @BindView(R.id.load_error)
    LinearLayout loadError;
    @BindView(R.id.iv_nodata)
    ImageView ivNodata;
    @BindView(R.id.hint_tv)
    TextView hintTv;
    @BindView(R.id.fl)
    FrameLayout fl;
    /**
     * Page number sent with each fetch, starting at 1. rows is the page size, and getFailur also
     * uses it to tell whether the current page ever arrived.
     */
    private int page = 1;
    private int rows = 10;
    private NormalPopupwindow normalPopupwindow;
    private MyCarAdapter adapter;
    /**
     * Created on the first non-empty result and shared with the adapter, so changing it and
     * calling notifyDataSetChanged updates the list view.
     */
    private List<MainCarBean> myCarList;

    @Override
    public void setUI(Bundle savedInstanceState) {
        // Binding must follow setContentView and come before initRefresh, since the bound fields
        // are null until then.
        setContentView(R.layout.refresh_listview_layout);
        ButterKnife.bind(this);
        setTitle(R.string.title_my_car);
        setVisibelRightTv(R.string.add_car);
        initRefresh();
    }

    private void initRefresh() {
        // The posted Runnable runs on the main thread once the view is attached, and makes sure no
        // refresh spinner is showing.
        swipeRefresh.post(new Thread(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(false);
            }
        }));
        swipeRefresh.setColorSchemeResources(AppConstants.colors);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setOnLoadListener(this);
        swipeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes myCarList, the same list the adapter shows. Request code 117 is
                // shared with editCar, so onActivityResult handles both returns the same way.
                startActivityForResult(new Intent(MyCarListActivity.this, MyCarDetailActivity.class)
                        .putExtra("mainCarBean", myCarList.get(position)), 117);
            }
        });
        // Starts the first fetch of page one.
        onRefresh();
    }

    public void deleteData(final long truckBaseId) {
        // The popup is built once and reused, and its cancel listener never changes.
        if (normalPopupwindow == null) {
            View v = LayoutInflater.from(this).inflate(R.layout.normal_pop, null);
            normalPopupwindow = new NormalPopupwindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                    .WRAP_CONTENT, false);
            normalPopupwindow.setCancelListener(new NormalPopupwindow.CancleListener() {
                @Override
                public void CancleListener() {
                    normalPopupwindow.dismiss();
                }
            });
        }
        // The OK listener is replaced on every call so that it deletes the id passed this time,
        // not one from an earlier call.
        normalPopupwindow.setOkListener(new NormalPopupwindow.OkListener() {
            @Override
            public void okListener() {
                // The loading dialog stays up until getDeleteSuccess or getFailur dismisses it.
                LoadDialog.show(MyCarListActivity.this, "正在删除...");
                new MyCarListPresenterImp(MyCarListActivity.this).deleteMyCar(MyCarListActivity.this, truckBaseId);
                normalPopupwindow.dismiss();
            }
        });
        normalPopupwindow.showAtLocation(fl, Gravity.CENTER, 0, 0);
    }

    public void editCar(MainCarBean mainCarBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("mainCarBean", mainCarBean);
        // Uses the same request code as opening a row, and is handled alike on return.
        startActivityForResult(UpdateMyCarActivity.class, bundle, 117);
    }

    public void sellCar(MainCarBean mainCarBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("mainCarBean", mainCarBean);
        // Any RESULT_OK from selling closes this list with RESULT_OK as well.
        startActivityForResult(SellMyCarActivity.class, bundle, 118);
    }

    @Override
    public void onRefresh() {
        // Resetting to page one makes the success callback replace the rows rather than append to
        // them.
        swipeRefresh.setRefreshing(false);
        page = 1;
        getData();
    }

    @Override
    public void onLoad() {
        swipeRefresh.setLoading(false);
        // page advances before the fetch; a failed page is taken back in getFailur.
        page++;
        getData();
    }

    private void getData() {
        new MyCarListPresenterImp(this).getMycarListData(MyCarListActivity.this, page, rows);
    }

    @Override
    public void getMyCarListDataSuccess(List<MainCarBean> carBeanList) {
        // The first non-empty result builds the list and adapter. Later ones clear the rows when
        // page is 1 and append otherwise. An empty result on a later page leaves the shown rows as
        // they are.
        if (carBeanList != null && carBeanList.size() > 0) {
            loadError.setVisibility(View.GONE);
            if (adapter == null) {
                myCarList = new ArrayList<>();
                myCarList.addAll(carBeanList);
                adapter = new MyCarAdapter(MyCarListActivity.this, myCarList);
                swipeList.setAdapter(adapter);
            } else {
                if (page == 1) {
                    myCarList.clear();
                }
                myCarList.addAll(carBeanList);
                adapter.notifyDataSetChanged();
            }
        } else if (page == 1) {
            // An empty first page also empties the rows already shown, such as a deleted last car.
            if (adapter != null) {
                myCarList.clear();
                adapter.notifyDataSetChanged();
            }
            hintTv.setText("暂无车辆");
            ivNodata.setImageResource(R.mipmap.icon_no_car);
            loadError.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_title_Right})
    public void onClick(View view) {
        switch (view.getId()) {
            // The title's right-hand text opens the add screen, and its result (127) triggers a
            // refresh.
            case R.id.tv_title_Right:
                startActivityForResult(AddMyCarActivity.class, null, 127);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Example: returning from a row or from editCar (117) with RESULT_OK and no data
        // refreshes. With data whose sell is true, this list closes with RESULT_OK. With data
        // lacking that flag, nothing more happens.
        if (resultCode == RESULT_OK) {
            if (requestCode == 127) {
                onRefresh();
            } else if (requestCode == 117) {
                if (data != null) {
                    boolean isSell = data.getBooleanExtra("sell", false);
                    if (isSell) {
                        setResult(RESULT_OK);
                        finish();
                    }
                } else {
                    onRefresh();
                }
            } else if (requestCode == 118) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void getDeleteSuccess(Boolean result) {
        LoadDialog.dismiss(this);
        ToastUtils.showToast(this, "删除成功");
        // Reloads from page one so the deleted car disappears and paging restarts.
        onRefresh();
    }

    @Override
    public void getFailur(String msg) {
        LoadDialog.dismiss(this);
        // A load-more page that brought no rows is asked for again by the next load; a failed
        // delete leaves page alone.
        if (page > 1 && (myCarList == null || myCarList.size() <= (page - 1) * rows)) {
            page--;
        }
        ToastUtils.showToast(this, msg);
        // This server message, saying the account was signed in elsewhere, also closes the screen.
        if (msg.equals("您的账号在在异地登录，请重新登录")) {
            finish();
        }
    }
}
