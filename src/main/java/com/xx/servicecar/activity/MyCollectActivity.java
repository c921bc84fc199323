/*
 * Lists the user's saved cars in a pull-to-refresh list paged ten at a time. A tap opens a car's
 * detail page, and a long press deletes the saved entry after a confirmation popup. Fetches and
 * deletes go through a new CollectionPresenterImp each time, which answers through
 * getCollectionListDataSuccess, getDeleteSuccess and getFailur. currentPage decides whether a
 * result replaces or extends collectCarList. deletePosition carries the long-pressed row from the
 * gesture to the delete callback.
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
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xx.servicecar.R;
import com.xx.servicecar.adapter.MainCarAdapter;
import com.xx.servicecar.model.MainCarBean;
import com.xx.servicecar.presenter.CollectionPresenterImp;
import com.xx.servicecar.util.AppConstants;
import com.xx.servicecar.util.ToastUtils;
import com.xx.servicecar.view.CollectionView;
import com.xx.servicecar.widget.LoadDialog;
import com.xx.servicecar.widget.NormalPopupwindow;
import com.xx.servicecar.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 */
public class MyCollectActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        RefreshLayout.OnLoadListener, CollectionView {

    @BindView(R.id.swipe_list)
    ListView swipeList;
    @BindView(R.id.swipeRefresh)
    RefreshLayout swipeRefresh;
    @BindView(R.id.load_error)
    LinearLayout loadError;
    @BindView(R.id.fl)
    FrameLayout fl;

    private MainCarAdapter adapter;
    /**
     * Created on the first non-empty result and handed to the adapter, which is switched into its
     * saved-car mode with setCollect(true).
     */
    private List<MainCarBean> collectCarList;
    /**
     * Advanced before each load-more fetch and reset to 1 by onRefresh. pageSize is sent along
     * with it.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    private NormalPopupwindow normalPopupwindow;
    /**
     * Row chosen for deletion. getDeleteSuccess removes this index locally, then reloads.
     */
    private int deletePosition = 0;

    @Override
    public void setUI(Bundle savedInstanceState) {
        setContentView(R.layout.refresh_listview_layout);
        // Must follow setContentView and come before initRefresh, which uses the bound views.
        ButterKnife.bind(this);
        setTitle(R.string.title_my_collect);
        initRefresh();
    }

    private void initRefresh() {
        // Runs on the main thread after the view is attached and hides any refresh spinner.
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
                // An unSell of 0 only shows a toast saying the item is off the shelf, and opens
                // nothing. Any other value opens the detail page with the sell and base ids, under
                // request code 188.
                if (collectCarList.get(position).unSell == 0){
                    ToastUtils.showToast(MyCollectActivity.this,"商品已下架");
                }else {
                    startActivityForResult(new Intent(MyCollectActivity.this, DetailCarActivity.class)
                            .putExtra("truckSellId", collectCarList.get(position).truckSellId)
                            .putExtra("truckBaseId",collectCarList.get(position).truckBaseId), 188);
                }
            }
        });
        swipeList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The guard keeps a long press from indexing a list that was never filled or is
                // empty.
                if (collectCarList != null && collectCarList.size() > 0) {
                    deletePosition = position;
                    deleteData(collectCarList.get(position).truckCollectionId);
                }
                // Returning true consumes the long press so the tap handler above does not also
                // run.
                return true;
            }
        });
        onRefresh();
    }

    public void deleteData(final long truckCollectionId) {
        // Built once. Only the OK listener is replaced per call, so it deletes the id passed this
        // time.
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
        normalPopupwindow.setOkListener(new NormalPopupwindow.OkListener() {
            @Override
            public void okListener() {
                // Dismissed again by getDeleteSuccess or getFailur.
                LoadDialog.show(MyCollectActivity.this, "正在删除...");
                new CollectionPresenterImp(MyCollectActivity.this).deleteCollect(MyCollectActivity.this, truckCollectionId);
                normalPopupwindow.dismiss();
            }
        });
        normalPopupwindow.showAtLocation(fl, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onRefresh() {
        swipeRefresh.setRefreshing(false);
        // Page one makes the success callback replace the rows instead of appending to them.
        currentPage = 1;
        getData();
    }

    @Override
    public void onLoad() {
        swipeRefresh.setLoading(false);
        // The page number moves on before the fetch is sent.
        currentPage++;
        getData();
    }

    private void getData() {
        new CollectionPresenterImp(this).getCollectionListData(this, currentPage, pageSize);
    }

    @Override
    public void getCollectionListDataSuccess(List<MainCarBean> carBeanList) {
        if (carBeanList != null && carBeanList.size() > 0) {
            loadError.setVisibility(View.GONE);
            // An empty later page changes nothing. An empty first page clears the rows and shows
            // loadError.
            if (adapter == null) {
                collectCarList = new ArrayList<>();
                collectCarList.addAll(carBeanList);
                adapter = new MainCarAdapter(MyCollectActivity.this, collectCarList);
                adapter.setCollect(true);
                swipeList.setAdapter(adapter);
            } else {
                if (currentPage == 1) {
                    collectCarList.clear();
                }
                collectCarList.addAll(carBeanList);
                adapter.notifyDataSetChanged();
            }
        } else if (currentPage == 1) {
            loadError.setVisibility(View.VISIBLE);
            if (adapter != null) {
                collectCarList.clear();
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void getDeleteSuccess(Boolean result) {
        LoadDialog.dismiss(this);
        ToastUtils.showToast(this, "删除成功");
        // The row is removed by its stored index at once, then the list is fetched again from the
        // first page, so later pages are not shifted by the removed row.
        collectCarList.remove(deletePosition);
        adapter.notifyDataSetChanged();
        onRefresh();
    }

    @Override
    public void getFailur(String msg) {
        LoadDialog.dismiss(this);
        // The message is shown first, and the signed-in-elsewhere message then also closes the
        // screen.
        ToastUtils.showToast(this, msg);
        if (msg.equals("您的账号在在异地登录，请重新登录")) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the detail page (188) reloads the list from page one.
        if (resultCode==RESULT_OK&&requestCode==188){
            onRefresh();
        }
    }
}
