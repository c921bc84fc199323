/*
 * Searches cars by keyword, showing paged results and a stored search history. History is loaded
 * from DBManager into bean. Submitting from the keyboard puts the keyword at the front of the
 * history, keeps at most six entries, saves them and starts a refresh. onRefresh resets to page 1,
 * and onLoad moves to the next page unless the end was reached. Both call getData, which passes
 * keyWords, page and rows to BuyCarPresenterImp, and the results come back through
 * getBuyCarListDataSuccess or getBuyCarListFailer. Tapping a result opens DetailCarActivity.
 */
package com.xx.servicecar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xx.servicecar.R;
import com.xx.servicecar.adapter.MainCarAdapter;
import com.xx.servicecar.adapter.SelecStringAdapter;
import com.xx.servicecar.db.DBManager;
import com.xx.servicecar.model.MainCarBean;
import com.xx.servicecar.model.SearchHistoruBean;
import com.xx.servicecar.presenter.BuyCarPresenterImp;
import com.xx.servicecar.util.AppConstants;
import com.xx.servicecar.util.BaseUtil;
import com.xx.servicecar.util.ToastUtils;
import com.xx.servicecar.view.BuyCarView;
import com.xx.servicecar.widget.LoadDialog;
import com.xx.servicecar.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索车
 */
public class SearchCarActivity extends BaseActivity implements BuyCarView, SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search_hint)
    TextView tvSearchHint;
    @BindView(R.id.gv)
    GridView gv;
    @BindView(R.id.tv_search_delete)
    TextView tvSearchDelete;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.iv_nodata)
    ImageView ivNodata;
    @BindView(R.id.hint_tv)
    TextView hintTv;
    @BindView(R.id.load_error)
    LinearLayout loadError;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.swipeRefresh)
    RefreshLayout swipeRefresh;
    @BindView(R.id.swipe_list)
    ListView swipeList;
    /**
     * page counts from 1; each request asks for rows results.
     */
    private int page = 1, rows = 10;
    /**
     * After initHistory, bean and its stringList are non-null, which the search listener and the
     * delete button rely on.
     */
    private SearchHistoruBean bean;
    private SelecStringAdapter adpter;
    private MainCarAdapter buycarAdapter;
    private List<MainCarBean> carList;
    /**
     * Set by an empty page and cleared by onRefresh; while set, onLoad requests nothing.
     */
    private boolean isLoadFinish = false;
    /**
     * Shared by the search box and history taps; getData reads it for every page, so load-more
     * keeps the last keyword.
     */
    private String keyWords = "";

    @Override
    public void setUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search_car);
        ButterKnife.bind(this);
        setGoneTitle();
        initView();
        etSearchLisener();
        // Runs after ButterKnife.bind because hintNoHistory and the grid setup use the bound
        // views.
        initHistory();
    }

    private void etSearchLisener() {
        etSearch.setHint("请输入你要找的车辆信息");
        //设置搜索键监听
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions are ignored but still return true, so they are consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 先隐藏键盘
                    ((InputMethodManager) SearchCarActivity.this.getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(SearchCarActivity.this
                            .getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    keyWords = etSearch.getText().toString().trim();
                    // An empty keyword does nothing: no dialog, no history write, no request.
                    if (!BaseUtil.isEmpty(keyWords)) {
                        LoadDialog.show(SearchCarActivity.this, "加载中...");
                        // Newest first, and the same keyword can appear more than once; with seven
                        // entries the one at index 6 is removed, so at most six are kept.
                        bean.stringList.add(0, keyWords);
                        if (bean.stringList.size() > 6) {
                            bean.stringList.remove(6);
                        }
                        DBManager.getInstance(SearchCarActivity.this).saveSearchHistory(bean);
                        onRefresh();
                    }
                }
                return true;
            }
        });
    }

    //初始化历史记录
    private void initHistory() {
        // Starts from the no-history state and shows the history grid only when the stored list
        // has entries.
        hintNoHistory();
        bean = DBManager.getInstance(this).loadSearchHistory();
        if (bean != null) {
            if (bean.stringList != null) {
                if (bean.stringList.size() > 0) {
                    llHistory.setVisibility(View.VISIBLE);
                    adpter = new SelecStringAdapter(this, bean.stringList);
                    gv.setAdapter(adpter);
                    gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // A history tap reuses the stored keyword without reordering the
                            // history or showing the loading dialog.
                            keyWords = bean.stringList.get(position);
                            onRefresh();
                        }
                    });
                }
            } else {
                // A stored bean without a list gets an empty one, so later adds and clears work.
                bean.stringList = new ArrayList<>();
            }
        } else {
            bean = new SearchHistoruBean();
            bean.stringList = new ArrayList<>();
        }
    }

    @OnClick({R.id.tv_search_delete, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search_delete:
                // The emptied list is saved, so the history is also gone the next time the screen
                // opens.
                bean.stringList.clear();
                DBManager.getInstance(this).saveSearchHistory(bean);
                hintNoHistory();
                break;
            case R.id.tv_cancel:
                BaseUtil.hintKb(this);
                finish();
                break;
        }
    }


    private void hintNoHistory() {
        llHistory.setVisibility(View.GONE);
        loadError.setVisibility(View.VISIBLE);
        hintTv.setText("暂无搜索记录");
        ivNodata.setImageResource(R.mipmap.icon_no_search);
    }


    private void initView() {
        ivBack.setVisibility(View.GONE);
        tvCancel.setVisibility(View.VISIBLE);
        // The runnable is posted, so it runs on the UI thread after the layout is queued; it only
        // stops the refresh indicator.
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
                // Positions index carList, which holds the same items the adapter shows.
                startActivity(new Intent(SearchCarActivity.this, DetailCarActivity.class).putExtra("truckSellId", carList.get(position).truckSellId)
                .putExtra("truckBaseId", carList.get(position).truckBaseId));
            }
        });
    }

    @Override
    public void onRefresh() {
        isLoadFinish = false;
        // The swipe indicator is stopped at once; during a keyboard search the LoadDialog is the
        // visible progress.
        swipeRefresh.setRefreshing(false);
        page = 1;
        getData();
    }

    @Override
    public void onLoad() {
        // The loading indicator is stopped even when no further page is requested.
        swipeRefresh.setLoading(false);
        if (!isLoadFinish) {
            page++;
            getData();
        }
    }

    private void getData() {
        new BuyCarPresenterImp(this).getKeyBuyCarListData(this, keyWords, page, rows);
    }

    @Override
    public void getBuyCarListDataSuccess(List<MainCarBean> carBeanList) {
        // The dialog is dismissed on every response, including ones that did not show it.
        LoadDialog.dismiss(this);
        if (carBeanList != null && carBeanList.size() > 0) {
            loadError.setVisibility(View.GONE);
            llHistory.setVisibility(View.GONE);
            // The first non-empty response creates carList and the adapter; later ones reuse them.
            // Page 1 clears the list first, so a refresh replaces the results, while page 2 with
            // 10 items takes 10 shown items to 20.
            if (buycarAdapter == null) {
                carList = new ArrayList<>();
                carList.addAll(carBeanList);
                buycarAdapter = new MainCarAdapter(this, carList);
                swipeList.setAdapter(buycarAdapter);
            } else {
                if (page == 1) {
                    carList.clear();
                }
                carList.addAll(carBeanList);
                buycarAdapter.notifyDataSetChanged();
            }
        } else {
            // An empty response marks the end. On page 1 the list is emptied and the no-data view
            // is shown; on later pages the list stays as it is.
            isLoadFinish = true;
            if (page == 1) {
                if (buycarAdapter != null) {
                    carList.clear();
                    buycarAdapter.notifyDataSetChanged();
                }
                hintTv.setText("没有数据");
                ivNodata.setImageResource(R.mipmap.icon_no_search);
                loadError.setVisibility(View.VISIBLE);
                llHistory.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getBuyCarListFailer(String msg) {
        LoadDialog.dismiss(this);
        // A failed load-more goes back a page, so the next load-more asks for the same page again.
        if (page > 1) {
            page--;
        }
        ToastUtils.showToast(this, msg);
    }
}
