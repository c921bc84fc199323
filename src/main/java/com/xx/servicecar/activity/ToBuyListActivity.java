/*
 * Shows a paged list of purchase requests and lets the user narrow it by vehicle age, price band,
 * publish time and car type. All four filters write into one shared `buyCarParamBean`, which every
 * request sends along with `page` and `rows`. Pull-to-refresh and each filter change reset `page`
 * to 1, and load-more increments it. Results come back through `getToBuyListDataSuccess`, which
 * replaces the list on page 1 and appends on later pages. The age options arrive separately
 * through `getCommentListDataSuccess`. The three filter popups are built on first use and reused,
 * and each show method dismisses the other two before dropping its own below `line`.
 */
package com.xx.servicecar.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xx.servicecar.R;
import com.xx.servicecar.adapter.SelecCommentAdapter;
import com.xx.servicecar.adapter.TimeAdapter;
import com.xx.servicecar.adapter.ToBuyListAdapter;
import com.xx.servicecar.db.DBManager;
import com.xx.servicecar.model.CommentSelectBean;
import com.xx.servicecar.model.IdentifyBean;
import com.xx.servicecar.model.ToBuyBean;
import com.xx.servicecar.model.UserInfoBean;
import com.xx.servicecar.param.BuyCarParamBean;
import com.xx.servicecar.presenter.BuyCarListPresenterImp;
import com.xx.servicecar.presenter.CommentDictionPresenterImp;
import com.xx.servicecar.util.AppConstants;
import com.xx.servicecar.util.BaseUtil;
import com.xx.servicecar.util.ToastUtils;
import com.xx.servicecar.view.CommentListDataView;
import com.xx.servicecar.view.ToBuyListView;
import com.xx.servicecar.widget.MyPopupWindow;
import com.xx.servicecar.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import xx.com.sidebar.model.CommentBean;

/**
 * 求购列表
 */
public class ToBuyListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener, ToBuyListView, CommentListDataView {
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
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.ll_car_year)
    LinearLayout llCarYear;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_publish_time)
    LinearLayout llPublishTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_car_price)
    LinearLayout llCarPrice;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_car_type)
    LinearLayout llCarType;
    @BindView(R.id.select_ll)
    LinearLayout selectLl;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.fl)
    FrameLayout fl;
    /**
     * `page` is 1-based and is sent as the page number on every request; `rows` fixes the page
     * size at 10.
     */
    private int page = 1;
    private int rows = 10;
    private ToBuyListAdapter adapter;
    /**
     * Backs the adapter and is also read by position in the item click listener, so it must hold
     * exactly the rows the adapter shows.
     */
    private List<ToBuyBean> list = new ArrayList<>();

    @Override
    public void setUI(Bundle savedInstanceState) {
        // The layout must be set before `ButterKnife.bind`, or the bound view fields would not
        // find their views.
        setContentView(R.layout.activity_buy_car_list);
        ButterKnife.bind(this);
        setTitle(R.string.title_buy_car_list);
        setVisibelRightIv();
        // Asks for dictionary type 5. The answer lands in `getCommentListDataSuccess` and fills
        // `yearBeens`, and until then the age popup only shows a toast.
        new CommentDictionPresenterImp(this).getVehicleAge(this, 5);
        init();
    }

    private void init() {
        // `post` runs the `Runnable` on the UI thread once the layout is attached, so the `Thread`
        // wrapper is only used as a `Runnable` and never started; it clears any refresh spinner.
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
                // Passes the id of the row at the tapped position, read from the same `list` the
                // adapter displays.
                startActivity(new Intent(ToBuyListActivity.this, DetailToBuyActivity.class)
                        .putExtra("id", list.get(position).id));
            }
        });
        adapter = new ToBuyListAdapter(this, list);
        swipeList.setAdapter(adapter);
        // Loads page 1 with the empty filter bean as soon as the adapter is in place.
        onRefresh();
    }

    /**
     * Does nothing if the view was never bound. Otherwise it sets `page` to 1 so the success
     * handler replaces the list instead of appending, and the filters in `buyCarParamBean` are
     * kept.
     */
    @Override
    public void onRefresh() {
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
            page = 1;
            getData();
        }
    }

    /**
     * Increments `page` before the request; `getToBuyListDataFailure` steps it back if the load
     * fails.
     */
    @Override
    public void onLoad() {
        swipeRefresh.setLoading(false);
        page++;
        getData();
    }

    private void getData() {
        // A new presenter is made per call, and the current `buyCarParamBean` is sent, so whatever
        // filters are set at that moment apply.
        new BuyCarListPresenterImp(this).getBuyCarListData(this, buyCarParamBean, page, rows);
    }

    /**
     * Shared filter state, written by the popups and by `onActivityResult` and read by every
     * `getData`. Nothing resets it, so filters persist across refreshes and paging.
     */
    BuyCarParamBean buyCarParamBean = new BuyCarParamBean();

    @OnClick({R.id.iv_title_Right, R.id.ll_car_year, R.id.ll_car_price, R.id.ll_publish_time, R.id.ll_car_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_Right:
                // Only a stored user with a non-empty token may add a request. Request code 161
                // makes `onActivityResult` refresh the list afterwards.
                UserInfoBean user = DBManager.getInstance(this).loadUserData();
                if (user != null && !BaseUtil.isEmpty(user.token)) {
                    startActivityForResult(AddToBuyActivity.class, null, 161);
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                break;
            case R.id.ll_car_year:
                setTextColor(tvYear);
                showYearPop();
                break;
            case R.id.ll_car_price:
                setTextColor(tvPrice);
                showPricePop();
                break;
            case R.id.ll_publish_time:
                setTextColor(tvTime);
                showTimePop();
                break;
            case R.id.ll_car_type:
                // Car type opens another screen instead of a popup, so any open popup is closed
                // first.
                if (popupWindowYear != null) {
                    popupWindowYear.dismiss();
                }
                if (popupWindowPrice != null) {
                    popupWindowPrice.dismiss();
                }
                if (popupWindowTime != null) {
                    popupWindowTime.dismiss();
                }
                setTextColor(tvType);
                // `isAll` is passed as true; the result comes back under request code 104.
                startActivityForResult(new Intent(this, SelectCarTypeActivity.class)
                        .putExtra("isAll", true), 104);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are ignored unless the called screen returned `RESULT_OK`.
        if (resultCode == RESULT_OK) {
            if (requestCode == 104) {
                // Expects the brand and series extras to be present, since their ids are read
                // directly; only the model extra may be absent.
                CommentBean brandBean = (CommentBean) data.getSerializableExtra("fristCommentBean");
                CommentBean seriesBean = (CommentBean) data.getSerializableExtra("secondComeBean");
                CommentBean modelBean = (CommentBean) data.getSerializableExtra("thirdComBean");
                buyCarParamBean.vehicleBrandId = brandBean.id;
                buyCarParamBean.vehicleSeriesId = seriesBean.id;
                // Model id starts at 0 so that a model picked earlier does not stay in the filter
                // when the new choice carries no model.
                buyCarParamBean.vehicleModelId = 0;
                String name = "";
                // The label shows the most specific level chosen. With series id 0 it shows the
                // brand name. With series 12 and model id 0 it shows the series name. With a model
                // id of 34 it shows the model name. If the model extra is absent, the label is set
                // to an empty string.
                if (buyCarParamBean.vehicleSeriesId == 0) {
                    name = brandBean.name;
                } else {
                    if (modelBean != null) {
                        buyCarParamBean.vehicleModelId = modelBean.id;
                        if (buyCarParamBean.vehicleModelId == 0) {
                            name = seriesBean.name;
                        } else {
                            name = modelBean.name;
                        }
                    }
                }
                tvType.setText(name);
                // Reloads from page 1 with the new brand, series and model ids.
                onRefresh();
            } else if (requestCode == 161) {
                onRefresh();
            }
        }
    }

    /**
     * Resets all four filter labels to the neutral color, then highlights the one whose id matches
     * `selectTv`. A view with any other id leaves all four neutral.
     */
    public void setTextColor(TextView selectTv) {
        tvYear.setTextColor(getResources().getColor(R.color.c_666666));
        tvTime.setTextColor(getResources().getColor(R.color.c_666666));
        tvPrice.setTextColor(getResources().getColor(R.color.c_666666));
        tvType.setTextColor(getResources().getColor(R.color.c_666666));
        switch (selectTv.getId()) {
            case R.id.tv_year:
                tvYear.setTextColor(getResources().getColor(R.color.style_color));
                break;
            case R.id.tv_time:
                tvTime.setTextColor(getResources().getColor(R.color.style_color));
                break;
            case R.id.tv_price:
                tvPrice.setTextColor(getResources().getColor(R.color.style_color));
                break;
            case R.id.tv_type:
                tvType.setTextColor(getResources().getColor(R.color.style_color));
                break;
        }

    }

    /**
     * Each popup is null until its first show and is then reused, so its adapter keeps the user's
     * last selection.
     */
    private PopupWindow popupWindowYear;
    private PopupWindow popupWindowPrice;
    private PopupWindow popupWindowTime;
    private GridView gridView;
    private RelativeLayout rlYear;
    private RelativeLayout rl;
    private ListView listview;
    private RelativeLayout rlprice;
    private GridView gridViewPrice;
    private SelecCommentAdapter yearAdapter, priceAdapter;
    /**
     * Filled by `getCommentListDataSuccess`. `yearAdapter` is built on this same list object, so
     * later changes to it are what the age grid shows.
     */
    ArrayList<CommentSelectBean> yearBeens = new ArrayList<>();
    private TimeAdapter timeAdapter;

    private void showYearPop() {
        // The age popup can only be built after the dictionary call has delivered options;
        // otherwise only a toast is shown.
        if (yearBeens != null && yearBeens.size() > 0) {
            if (popupWindowYear == null) {
                View viewYear = LayoutInflater.from(this).inflate(R.layout.pop_year, null);
                rlYear = (RelativeLayout) viewYear.findViewById(R.id.rl);
                yearAdapter = new SelecCommentAdapter(this, yearBeens);
                gridView = (GridView) viewYear.findViewById(R.id.gridView);
                gridView.setAdapter(yearAdapter);
                popupWindowYear = new MyPopupWindow(viewYear, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
                popupWindowYear.setBackgroundDrawable(new ColorDrawable(Color.alpha(128)));
                rlYear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (popupWindowYear != null && popupWindowYear.isShowing()) {
                            popupWindowYear.dismiss();
                        }
                    }
                });
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (popupWindowYear != null && popupWindowYear.isShowing()) {
                            popupWindowYear.dismiss();
                        }
                        // Single selection: only the tapped cell is marked, and all others are
                        // cleared.
                        for (int j = 0; j < yearAdapter.getList().size(); j++) {
                            if (j == position) {
                                yearAdapter.getList().get(j).isSelect = true;
                            } else {
                                yearAdapter.getList().get(j).isSelect = false;
                            }
                        }
                        yearAdapter.notifyDataSetChanged();
                        // Reads the id from `yearBeens` by position. Position 0 is the leading
                        // "不限" entry with id 0.
                        buyCarParamBean.purchaseYearsId = yearBeens.get(position).id;
                        // Resets to page 1 and loads directly. Unlike `onRefresh`, this skips the
                        // null check and the spinner reset.
                        page = 1;
                        getData();
                    }
                });
            }
            if (popupWindowPrice != null && popupWindowPrice.isShowing()) {
                popupWindowPrice.dismiss();
            }
            if (popupWindowTime != null && popupWindowTime.isShowing()) {
                popupWindowTime.dismiss();
            }
            // The `isShowing` check keeps a second tap on an open tab from showing the same popup
            // twice; the popup simply stays open.
            if (popupWindowYear != null && !popupWindowYear.isShowing()) {
                popupWindowYear.showAsDropDown(line);
            }
        } else {
            ToastUtils.showToast(this, "没有数据");
        }

    }

    private void showPricePop() {
        if (popupWindowPrice == null) {
            View viewPrice = LayoutInflater.from(this).inflate(R.layout.pop_year, null);
            rlprice = (RelativeLayout) viewPrice.findViewById(R.id.rl);
            // `names` and `ids` are parallel arrays indexed by the same loop, so they must keep
            // the same length and order. The first entry starts out selected.
            String names[] = {"不限", "5万以下", "6-10万", "10-15万", "10-20万", "20-30万", "30万以上"};
            int ids[] = {1, 2, 3, 4, 5, 6, 7};
            ArrayList<CommentSelectBean> priceBeans = new ArrayList<>();
            for (int i = 0; i < names.length; i++) {
                CommentSelectBean commentSelectBean = new CommentSelectBean();
                if (i == 0) {
                    commentSelectBean.isSelect = true;
                } else {
                    commentSelectBean.isSelect = false;
                }
                commentSelectBean.id = ids[i];
                commentSelectBean.name = names[i];
                priceBeans.add(commentSelectBean);
            }
            priceAdapter = new SelecCommentAdapter(this, priceBeans);
            gridViewPrice = (GridView) viewPrice.findViewById(R.id.gridView);
            gridViewPrice.setAdapter(priceAdapter);
            popupWindowPrice = new MyPopupWindow(viewPrice, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            popupWindowPrice.setBackgroundDrawable(new ColorDrawable(Color.alpha(128)));
            rlprice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindowPrice != null && popupWindowPrice.isShowing()) {
                        popupWindowPrice.dismiss();
                    }
                }
            });
            gridViewPrice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (popupWindowPrice != null && popupWindowPrice.isShowing()) {
                        popupWindowPrice.dismiss();
                    }
                    for (int j = 0; j < priceAdapter.getList().size(); j++) {
                        if (j == position) {
                            priceAdapter.getList().get(j).isSelect = true;
                        } else {
                            priceAdapter.getList().get(j).isSelect = false;
                        }
                    }
                    priceAdapter.notifyDataSetChanged();
                    // Maps the tapped option's id to a price range whose numbers match its label.
                    // For example, position 2 has id 3, which sets `lowPrice` 6 and `highPrice`
                    // 10. Id 1 sets both to 0, and id 7 sets `lowPrice` 30 with `highPrice` 0.
                    int ids = (int) priceAdapter.getList().get(position).id;
                    switch (ids) {
                        case 1:
                            buyCarParamBean.lowPrice = 0;
                            buyCarParamBean.highPrice = 0;
                            break;
                        case 2:
                            buyCarParamBean.lowPrice = 0;
                            buyCarParamBean.highPrice = 5;
                            break;
                        case 3:
                            buyCarParamBean.lowPrice = 6;
                            buyCarParamBean.highPrice = 10;
                            break;
                        case 4:
                            buyCarParamBean.lowPrice = 10;
                            buyCarParamBean.highPrice = 15;
                            break;
                        case 5:
                            buyCarParamBean.lowPrice = 10;
                            buyCarParamBean.highPrice = 20;
                            break;
                        case 6:
                            buyCarParamBean.lowPrice = 20;
                            buyCarParamBean.highPrice = 30;
                            break;
                        case 7:
                            buyCarParamBean.lowPrice = 30;
                            buyCarParamBean.highPrice = 0;
                            break;
                    }
                    // A changed price band starts again from the first page.
                    page = 1;
                    getData();
                }
            });
        }

        // Only one filter popup is open at a time, so the age and time popups are closed before
        // the price popup is shown.
        if (popupWindowYear != null && popupWindowYear.isShowing()) {
            popupWindowYear.dismiss();
        }
        if (popupWindowTime != null && popupWindowTime.isShowing()) {
            popupWindowTime.dismiss();
        }
        if (popupWindowPrice != null && !popupWindowPrice.isShowing()) {
            popupWindowPrice.showAsDropDown(line);
        }


    }

    private void showTimePop() {
        if (popupWindowTime == null) {
            View viewTime = LayoutInflater.from(this).inflate(R.layout.pop_list, null);
            rl = (RelativeLayout) viewTime.findViewById(R.id.rl);
            ArrayList<IdentifyBean> beanArrayList=new ArrayList<>();
            // Labels and the string ids sent as `timeRange` are parallel arrays and must stay
            // aligned. The first entry starts out selected.
            String names[] = {"不限", "1天之内", "3天之内", "5天之内", "1周内"};
            String ids[] = {"", "oneDay", "threeDay", "fiveDay", "oneWeek"};
            for (int i = 0; i < names.length; i++) {
                IdentifyBean identifyBean = new IdentifyBean();
                if (i == 0) {
                    identifyBean.isSelect = true;
                } else {
                    identifyBean.isSelect = false;
                }
                identifyBean.name = names[i];
                identifyBean.id = ids[i];
                beanArrayList.add(identifyBean);
            }
            timeAdapter=new TimeAdapter(this,beanArrayList);
            listview= (ListView) viewTime.findViewById(R.id.listview);
            listview.setAdapter(timeAdapter);
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    popupWindowTime.dismiss();
                    for (int j = 0; j < timeAdapter.getList().size(); j++) {
                        if (j == position) {
                            timeAdapter.getList().get(j).isSelect = true;
                        } else {
                            timeAdapter.getList().get(j).isSelect = false;
                        }
                    }
                    // `timeRange` is set before `onRefresh`, so the page-1 request already carries
                    // the new time filter.
                    buyCarParamBean.timeRange = timeAdapter.getList().get(position).id;
                    timeAdapter.notifyDataSetChanged();
                    onRefresh();
                }
            });
            popupWindowTime = new MyPopupWindow(viewTime, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            popupWindowTime.setBackgroundDrawable(new ColorDrawable(Color.alpha(128)));
            rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // `popupWindowTime` is assigned before this listener can fire, because the
                    // outside area is only clickable once the popup is shown.
                    if (popupWindowTime.isShowing()) {
                        popupWindowTime.dismiss();
                    }
                }
            });
        }
        if (popupWindowYear != null && popupWindowYear.isShowing()) {
            popupWindowYear.dismiss();
        }
        if (popupWindowPrice != null && popupWindowPrice.isShowing()) {
            popupWindowPrice.dismiss();
        }
        // Shown below `line`, the same anchor used by the other two popups, so they replace one
        // another in the same place.
        if (popupWindowTime != null && !popupWindowTime.isShowing()) {
            popupWindowTime.showAsDropDown(line);
        }
    }

    @Override
    public void getToBuyListDataSuccess(List<ToBuyBean> toBuyBeanList) {
        // An empty or null first page empties the list and shows the no-data view. For a later page
        // it changes nothing, and the loaded rows stay.
        if (toBuyBeanList == null || toBuyBeanList.size() <= 0) {
            if (page == 1) {
                list.clear();
                adapter.notifyDataSetChanged();
                // The error panel doubles as the empty-state view. The image is made invisible and
                // the hint text replaced.
                loadError.setVisibility(View.VISIBLE);
                ivNodata.setVisibility(View.INVISIBLE);
                hintTv.setText("暂时没有数据");
            }
        } else {
            // Any non-empty page hides the empty-state panel again.
            loadError.setVisibility(View.GONE);
            // Page 1 replaces the list, and later pages append. For example, two pages of 10 leave
            // 20 rows.
            if (page == 1) {
                list.clear();
            }
            list.addAll(toBuyBeanList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getToBuyListDataFailure(String msg) {
        // A failed load-more goes back a page, so the next load-more asks for the same page again.
        if (page > 1) {
            // `page` never drops below 1, so a failed first-page load keeps it at 1.
            page--;
        }
        ToastUtils.showToast(this, msg);
    }


    @Override
    public void getCommentListDataSuccess(List<CommentBean> commentBeanList, int type) {
        // Options are rebuilt only when the result is non-empty, so an empty answer keeps any
        // earlier options. The `type` argument is not checked.
        if (commentBeanList != null && commentBeanList.size() > 0) {
            yearBeens.clear();
            // A leading "不限" entry with id 0 is inserted first and marked selected, so position 0
            // always clears the age filter.
            yearBeens.add(0, new CommentSelectBean("不限", 0, true));
            for (CommentBean commentBean : commentBeanList) {
                // Each dictionary id is narrowed to `int` for `CommentSelectBean`.
                yearBeens.add(new CommentSelectBean(commentBean.name, (int) commentBean.id));
            }
        }
    }

    @Override
    public void getFailer(String msg) {

    }
}
