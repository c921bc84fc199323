package com.xx.servicecar.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xx.servicecar.R;
import com.xx.servicecar.activity.DetailCarActivity;
import com.xx.servicecar.activity.LoginActivity;
import com.xx.servicecar.activity.MessageFirstActivity;
import com.xx.servicecar.activity.SearchCarActivity;
import com.xx.servicecar.activity.SelectCarTypeActivity;
import com.xx.servicecar.activity.SelectCityActivity;
import com.xx.servicecar.adapter.MainCarAdapter;
import com.xx.servicecar.adapter.SelecCommentAdapter;
import com.xx.servicecar.db.DBManager;
import com.xx.servicecar.model.BannerBean;
import com.xx.servicecar.model.CommentSelectBean;
import com.xx.servicecar.model.MainCarBean;
import com.xx.servicecar.model.UserInfoBean;
import com.xx.servicecar.param.BuyCarParamBean;
import com.xx.servicecar.presenter.BuyCarPresenterImp;
import com.xx.servicecar.presenter.HomeMessgeCountPresenter;
import com.xx.servicecar.util.AppConstants;
import com.xx.servicecar.util.BaseUtil;
import com.xx.servicecar.util.ToastUtils;
import com.xx.servicecar.view.BuyCarView;
import com.xx.servicecar.view.HomeDataView;
import com.xx.servicecar.widget.MyPopupWindow;
import com.xx.servicecar.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import xx.com.sidebar.model.CommentBean;

/**
 * Home list of cars for sale, with brand, region, age and price filters and paged loading. Every
 * filter value of 0 means "no limit" and is sent to the server as is.
 */
public class BuyCarFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener, BuyCarView {


    @BindView(R.id.tv_message_count)
    TextView tvMessageCount;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.swipe_list)
    ListView swipe_list;
    @BindView(R.id.swipeRefresh)
    RefreshLayout swipeRefresh;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.ll_Search)
    LinearLayout llSearch;
     @BindView(R.id.load_error)
     LinearLayout loadError;
    /**
     * page is 1-based and rows is the page size. With rows = 10, page 3 asks for items 21 to 30.
     */
    private int page = 1, rows = 10;
    public long vehicleBrandId = 0;

    public long vehicleSeriesId = 0;
    public long vehicleModelId = 0;
    /**
     * A zero county means the whole city, and a zero city means the whole province.
     */
    long orgProvinceId = 0, orgCityId = 0, orgCountyId = 0;
    private GridView gridView;
    /**
     * Age bounds in years. highLife = 0 means no upper bound, so "8 years and up" is 8..0.
     */
    int lowLife = 0, highLife = 0;
    private PopupWindow popupWindowYear;
    private RelativeLayout rlYear;
    private SelecCommentAdapter yearAdapter;
    private SelecCommentAdapter priceAdapter;
    private RelativeLayout rlprice;
    private PopupWindow popupWindowPrice;
    private GridView gridViewPrice;
    /**
     * Price bounds use the units in the price labels. highPrice = 0 means no upper bound.
     */
    int lowPrice = 0, highPrice = 0;
    public  String vehicleBrandName = "品牌";
    private List<MainCarBean> carList;
    private MainCarAdapter buycarAdapter;
    /**
     * Set once any page comes back empty. It stops onLoad from asking for more pages until a
     * first page is asked for again (a refresh or a new filter).
     */
    private boolean isLoadFinish = false;
    public static BuyCarFragment newInstance() {
        BuyCarFragment buyCarFragment = new BuyCarFragment();
        Bundle bundle = new Bundle();
        buyCarFragment.setArguments(bundle);
        return buyCarFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buy_car, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        llSearch.getBackground().setAlpha(255);
        // A Thread is a Runnable, so post() only runs its run() on the UI thread after layout. No
        // new thread is started.
        swipeRefresh.post(new Thread(new Runnable() {

            public void run() {
                swipeRefresh.setRefreshing(false);
            }
        }));
        swipeRefresh.setColorSchemeResources(AppConstants.colors);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setOnLoadListener(this);
        swipe_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // carList stays null until the first non-empty result builds the adapter. Before
                // that the list has no items to click.
                startActivity(new Intent(getActivity(), DetailCarActivity.class)
                        .putExtra("truckSellId", carList.get(position).truckSellId)
                        .putExtra("truckBaseId", carList.get(position).truckBaseId));
            }
        });
        // A view made again for this fragment shows the list loaded before.
        if (buycarAdapter != null) {
            swipe_list.setAdapter(buycarAdapter);
        }
        // Every time the view is created, the list loads again through the same path as a
        // pull-to-refresh.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        if (swipeRefresh != null) {
            isLoadFinish = false;
            swipeRefresh.setRefreshing(false);
            page = 1;
            // The two stored flags decide which filters survive a pull-to-refresh. When the clear
            // flag is set, every filter is reset, but only if nothing is listed yet or the last
            // load came back empty or failed. Otherwise the brand held in vehicleBrandId and
            // vehicleBrandName is kept and the other filters are reset. The region label and the
            // age and price popups go back to "no limit" with their filters.
            if(DBManager.getInstance(getActivity()).getisClearBrandId()) {
                if ((carList==null||carList.size() == 0)||DBManager.getInstance(getActivity()).getRefresh() ) {
                    tvType.setText("品牌");
                    tvAddress.setText(R.string.lb_filter_area);
                    selectFirst(yearAdapter);
                    selectFirst(priceAdapter);
                    vehicleBrandId = 0;
                    vehicleSeriesId = 0;
                    vehicleModelId = 0;
                    lowLife = 0;
                    highLife = 0;
                    orgProvinceId = 0;
                    orgCityId = 0;
                    orgCountyId = 0;
                    lowPrice = 0;
                    highPrice = 0;
                }
            }else{
                if(tvType!=null){
                    tvType.setText(vehicleBrandName);
                }
                tvAddress.setText(R.string.lb_filter_area);
                selectFirst(yearAdapter);
                selectFirst(priceAdapter);
                vehicleSeriesId = 0;
                vehicleModelId = 0;
                lowLife = 0;
                highLife = 0;
                orgProvinceId = 0;
                orgCityId = 0;
                orgCountyId = 0;
                lowPrice = 0;
                highPrice = 0;
            }
            // Always loads page 1, because page was reset above.
            getData();
            getMessageCount();
        }
    }

    /**
     * Marks the first cell, "no limit", as the only chosen one. A popup not built yet starts so.
     */
    private void selectFirst(SelecCommentAdapter adapter) {
        if (adapter != null) {
            for (CommentSelectBean bean : adapter.getList()) {
                bean.isSelect = bean == adapter.getList().get(0);
            }
            adapter.notifyDataSetChanged();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // The location label follows the address saved in the database, which may have changed
        // while another screen was open. The badge is also refreshed on every return.
        CommentBean commentBean = DBManager.getInstance(getActivity()).getSelectAddress();
        if (commentBean != null && tvLocation!=null) {
            tvLocation.setText(commentBean.name);
        }
        getMessageCount();
    }


    @Override
    public void onLoad() {
        // The loading indicator is hidden at once. page is raised before the request, so the
        // presenter gets the next page number.
        swipeRefresh.setLoading(false);
        if (!isLoadFinish) {
            page++;
            getData();
        }
    }

    private void getData() {
        if (page == 1) {
            isLoadFinish = false;
        }
        BuyCarParamBean buyCarParamBean = new BuyCarParamBean();
        buyCarParamBean.vehicleBrandId = vehicleBrandId;
        buyCarParamBean.vehicleSeriesId = vehicleSeriesId;
        buyCarParamBean.vehicleModelId = vehicleModelId;
        buyCarParamBean.lowLife = lowLife;
        buyCarParamBean.highLife = highLife;
        buyCarParamBean.orgProvinceId = orgProvinceId;
        buyCarParamBean.orgCityId = orgCityId;
        buyCarParamBean.orgCountyId = orgCountyId;
        buyCarParamBean.lowPrice = lowPrice;
        buyCarParamBean.highPrice = highPrice;
        // A new presenter is created per request and is given this fragment as the view for its
        // callbacks.
        new BuyCarPresenterImp(this).getBuyCarListData(getActivity(), buyCarParamBean, page, rows);
    }


    @Override
    public void getBuyCarListDataSuccess(List<MainCarBean> mainCarBeanList) {
        // Set after every response, so a kept brand is honoured for one load only. The next
        // refresh resets to the brand of this load's outcome.
        DBManager.getInstance(getActivity()).isClearBrandId(true);
        // An empty or null list counts as "no more data". On page 1 it also means "no results",
        // and the refresh flag makes the next pull-to-refresh drop all filters.
        if (mainCarBeanList != null && mainCarBeanList.size() > 0) {
            DBManager.getInstance(getActivity()).isRefresh(false);
            noData.setVisibility(View.GONE);
            // The adapter is created once and wraps carList itself, so later pages change carList
            // in place and call notifyDataSetChanged.
            if (buycarAdapter == null) {
                carList = new ArrayList<>();
                carList.addAll(mainCarBeanList);
                buycarAdapter = new MainCarAdapter(getActivity(), carList);
                swipe_list.setAdapter(buycarAdapter);
            } else {
                // A page-1 result replaces the list. Any later page is appended.
                if (page == 1) {
                    carList.clear();
                }
                carList.addAll(mainCarBeanList);
                buycarAdapter.notifyDataSetChanged();
            }
        } else {
            isLoadFinish = true;
            if (page == 1) {
                DBManager.getInstance(getActivity()).isRefresh(true);
                noData.setVisibility(View.VISIBLE);
                // No result for this query: the rows of the one before go.
                if (carList != null) {
                    carList.clear();
                    buycarAdapter.notifyDataSetChanged();
                }
            }
        }
    }
     @Override
    public void getBuyCarListFailer(String msg) {
            // After a failure the next refresh behaves like the empty-result case and resets the
            // filters.
            DBManager.getInstance(getActivity()).isClearBrandId(true);
        DBManager.getInstance(getActivity()).isRefresh(true);
            // A failed load-more is asked for again by the next one.
            if (page > 1) {
                page--;
            }
            ToastUtils.showToast(getActivity(), msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.ll_car_type, R.id.et_search, R.id.tv_location, R.id.ll_car_address, R.id.ll_car_year, R.id.ll_car_price, R.id.rl_message})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_search:
                startActivity(new Intent(getActivity(), SearchCarActivity.class));
                break;
            case R.id.tv_location:
                startActivity(new Intent(getActivity(), SelectCityActivity.class)
                        .putExtra("isShowThird", true)
                        .putExtra("isLeft", true));
                break;
            case R.id.ll_car_year:
                setTextColor(tvYear);
                showYearPop();
                break;
            case R.id.ll_car_address:
                startActivityForResult(new Intent(getActivity(), SelectCityActivity.class)
                        .putExtra("isAll", true)
                        .putExtra("isShowThird", true), 125);

                break;
            case R.id.ll_car_price:
                setTextColor(tvPrice);
                showPricePop();
                break;
            case R.id.ll_car_type:
                // The car type screen covers the filter bar, so any open popup is closed first.
                if (popupWindowYear != null) {
                    popupWindowYear.dismiss();
                }
                if (popupWindowPrice != null) {
                    popupWindowPrice.dismiss();
                }
                setTextColor(tvType);
                startActivityForResult(new Intent(getActivity(), SelectCarTypeActivity.class)
                        .putExtra("isAll", true), 104);
                break;
            case R.id.rl_message:
                // Without a stored token the login screen opens. With one, the messages screen
                // opens with request code 3, so its result updates the badge.
                String token = null;
                UserInfoBean userInfoBean = DBManager.getInstance(getActivity()).loadUserData();
                if (userInfoBean != null && !BaseUtil.isEmpty(userInfoBean.token)) {
                    token = userInfoBean.token;
                }
                if (BaseUtil.isEmpty(token)) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    startActivityForResult(new Intent(getActivity(), MessageFirstActivity.class), 3);
                }
                break;
        }
    }

    /**
     * Resets all four filter labels to the normal colour, then highlights the one passed in. A
     * view with any other id leaves all four unhighlighted.
     */
    public void setTextColor(TextView selectTv) {
        tvYear.setTextColor(getResources().getColor(R.color.c_666666));
        tvAddress.setTextColor(getResources().getColor(R.color.c_666666));
        tvPrice.setTextColor(getResources().getColor(R.color.c_666666));
        tvType.setTextColor(getResources().getColor(R.color.c_666666));
        switch (selectTv.getId()) {
            case R.id.tv_address:
                tvAddress.setTextColor(getResources().getColor(R.color.style_color));
                break;
            case R.id.tv_year:
                tvYear.setTextColor(getResources().getColor(R.color.style_color));
                break;
            case R.id.tv_price:
                tvPrice.setTextColor(getResources().getColor(R.color.style_color));
                break;
            case R.id.tv_type:
                tvType.setTextColor(getResources().getColor(R.color.style_color));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results come back with the request codes used in onClick: 3 is messages, 104 is car type
        // and 125 is region.
        if (resultCode == Activity.RESULT_OK) {
           if (requestCode == 3 ) {
                getMessageCount();
            } else if (requestCode == 104) {
                // A zero id at any level means "all" below it. The label shows the deepest level
                // with a non-zero id. Example: brand 7, series 12, model 0 shows the series name.
                // If the series is non-zero but no third bean is returned, the label is set to "".
                CommentBean fristCommentBean = (CommentBean) data.getSerializableExtra("fristCommentBean");
                CommentBean secondComeBean = (CommentBean) data.getSerializableExtra("secondComeBean");
                CommentBean thirdComBean = (CommentBean) data.getSerializableExtra("thirdComBean");
                vehicleBrandId = fristCommentBean.id;
                vehicleSeriesId = secondComeBean.id;
                vehicleModelId = 0;
                String name = "";
                if (vehicleSeriesId == 0) {
                    name = fristCommentBean.name;
                }else if(thirdComBean!=null){
                    vehicleModelId = thirdComBean.id;
                    if(vehicleModelId==0){
                        name = secondComeBean.name;
                    }else{
                        name = thirdComBean.name;
                    }
                }
                tvType.setText(name);
                // A new filter starts again from page 1, and the first result replaces the list.
                page = 1;
                getData();
            } else if (requestCode == 125) {
                // Same level rules as the car type result, applied to province, city and county.
                CommentBean fristCommentBean = (CommentBean) data.getSerializableExtra("fristCommentBean");
                CommentBean secondComeBean = (CommentBean) data.getSerializableExtra("secondComeBean");
                CommentBean thirdComBean = (CommentBean) data.getSerializableExtra("thirdComBean");
                orgProvinceId = fristCommentBean.id;
                orgCityId = secondComeBean.id;
                orgCountyId = 0;
                String name = "";
                if (orgCityId == 0) {
                    name = fristCommentBean.name;
                }else if(thirdComBean!=null){
                    orgCountyId = thirdComBean.id;
                    if(orgCountyId==0){
                        name = secondComeBean.name;
                    }else{
                        name = thirdComBean.name;
                    }
                }
                tvAddress.setText(name);
                page = 1;
                getData();
            }
        }
    }

    /**
     * The popup is built once on first use, so the selected cell and the age bounds stay in place
     * across openings. Only one filter popup is shown at a time, so an open price popup is closed
     * first.
     */
    private void showYearPop() {
        if (popupWindowYear == null) {
            View viewYear = LayoutInflater.from(getActivity()).inflate(R.layout.pop_year, null);
            rlYear = (RelativeLayout) viewYear.findViewById(R.id.rl);
            String[] names = new String[]{"不限", "1-2年", "2-3年", "3-5年", "5-8年", "8年以上"};
            // These ids are what the click handler switches on. They must stay in step with the
            // cases below and with the order of names.
            int[] ids = new int[]{1, 2, 3, 4, 5, 6};
            ArrayList<CommentSelectBean> yearBeens = new ArrayList<>();
            for (int i = 0; i < names.length; i++) {
                CommentSelectBean commentSelectBean = new CommentSelectBean();
                if (i == 0) {
                    commentSelectBean.isSelect = true;
                } else {
                    commentSelectBean.isSelect = false;
                }
                commentSelectBean.id = ids[i];
                commentSelectBean.name = names[i];
                yearBeens.add(commentSelectBean);
            }
            yearAdapter = new SelecCommentAdapter(getActivity(), yearBeens);
            gridView = (GridView) viewYear.findViewById(R.id.gridView);
            gridView.setAdapter(yearAdapter);
            popupWindowYear = new MyPopupWindow(viewYear, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            // Color.alpha(128) evaluates to 0, so this background is fully transparent. It still
            // gives the popup a non-null background.
            popupWindowYear.setBackgroundDrawable(new ColorDrawable(Color.alpha(128)));
            // The outer layout fills the area around the grid, and tapping it closes the popup.
            rlYear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (popupWindowYear != null && popupWindowYear.isShowing()) {
                        popupWindowYear.dismiss();
                    }
                }
            });
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    if (popupWindowYear != null && popupWindowYear.isShowing()) {
                        popupWindowYear.dismiss();
                    }
                    // Single choice: only the tapped cell stays marked.
                    for (int j = 0; j < yearAdapter.getList().size(); j++) {
                        if (j == position) {
                            yearAdapter.getList().get(j).isSelect = true;
                        } else {
                            yearAdapter.getList().get(j).isSelect = false;
                        }
                    }
                    yearAdapter.notifyDataSetChanged();
                    // Example: tapping "3-5 years" (id 4) gives lowLife = 3 and highLife = 5.
                    int id = (int) yearAdapter.getList().get(position).id;
                    switch (id) {
                        case 1:
                            lowLife = 0;
                            highLife = 0;
                            break;
                        case 2:
                            lowLife = 1;
                            highLife = 2;
                            break;
                        case 3:
                            lowLife = 2;
                            highLife = 3;
                            break;
                        case 4:
                            lowLife = 3;
                            highLife = 5;
                            break;
                        case 5:
                            lowLife = 5;
                            highLife = 8;
                            break;
                        case 6:
                            lowLife = 8;
                            highLife = 0;
                            break;
                    }
                    page = 1;
                    getData();
                }
            });
        }
        if (popupWindowPrice != null && popupWindowPrice.isShowing()) {
            popupWindowPrice.dismiss();
        }
        if (popupWindowYear != null && !popupWindowYear.isShowing()) {
            popupWindowYear.showAsDropDown(line);
        }
    }

    /**
     * Mirrors showYearPop and reuses the same layout. Opening it closes the age popup.
     */
    private void showPricePop() {
        if (popupWindowPrice == null) {
            View viewPrice = LayoutInflater.from(getActivity()).inflate(R.layout.pop_year, null);
            rlprice = (RelativeLayout) viewPrice.findViewById(R.id.rl);
            String[] names = new String[]{"不限", "5万以下", "6-10万", "10-15万", "10-20万", "20-30万", "30万以上"};
            // The ids must match the switch cases in the click handler below, in the same order as
            // names.
            int[] ids = new int[]{1, 2, 3, 4, 5, 6, 7};
            ArrayList<CommentSelectBean> priceBeens = new ArrayList<>();
            for (int i = 0; i < names.length; i++) {
                CommentSelectBean commentSelectBean = new CommentSelectBean();
                if (i == 0) {
                    commentSelectBean.isSelect = true;
                } else {
                    commentSelectBean.isSelect = false;
                }
                commentSelectBean.id = ids[i];
                commentSelectBean.name = names[i];
                priceBeens.add(commentSelectBean);
            }
            priceAdapter = new SelecCommentAdapter(getActivity(), priceBeens);
            gridViewPrice = (GridView) viewPrice.findViewById(R.id.gridView);
            gridViewPrice.setAdapter(priceAdapter);
            popupWindowPrice = new MyPopupWindow(viewPrice, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            popupWindowPrice.setBackgroundDrawable(new ColorDrawable(Color.alpha(128)));
            rlprice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (popupWindowPrice != null && popupWindowPrice.isShowing()) {
                        popupWindowPrice.dismiss();
                    }
                }
            });
            gridViewPrice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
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
                    // Example: tapping "30 and up" (id 7) gives lowPrice = 30 and highPrice = 0,
                    // which means no upper bound.
                    int id = (int) priceAdapter.getList().get(position).id;
                    switch (id) {
                        case 1:
                            lowPrice = 0;
                            highPrice = 0;
                            break;
                        case 2:
                            lowPrice = 0;
                            highPrice = 5;
                            break;
                        case 3:
                            lowPrice = 6;
                            highPrice = 10;
                            break;
                        case 4:
                            lowPrice = 10;
                            highPrice = 15;
                            break;
                        case 5:
                            lowPrice = 10;
                            highPrice = 20;
                            break;
                        case 6:
                            lowPrice = 20;
                            highPrice = 30;
                            break;
                        case 7:
                            lowPrice = 30;
                            highPrice = 0;
                            break;
                    }
                    page = 1;
                    getData();
                }
            });
        }
        if (popupWindowYear != null && popupWindowYear.isShowing()) {
            popupWindowYear.dismiss();
        }
        if (popupWindowPrice != null && !popupWindowPrice.isShowing()) {
            popupWindowPrice.showAsDropDown(line);
        }
    }

    /**
     * The count is only requested when a stored user has a non-empty token. Without one the badge
     * is hidden.
     */
    private void getMessageCount() {
        UserInfoBean userInfoBean = DBManager.getInstance(getActivity()).loadUserData();
        if (userInfoBean != null && !BaseUtil.isEmpty(userInfoBean.token)) {
            new HomeMessgeCountPresenter(new HomeDataView() {
                @Override
                public void getMainCarDataSuccess(List<MainCarBean> mainCarBeanList) {

                }

                @Override
                public void geMainCarDataFailer(String msg) {

                }

                @Override
                public void getBannerDataSuccess(List<BannerBean> bannerBeanList) {

                }

                @Override
                public void getBannerDataFailer(String msg) {

                }

                @Override
                public void getCarDataSuccess(List<CommentBean> commentBeanList) {

                }

                @Override
                public void geCarDataFailer(String msg) {

                }

                @Override
                public void getHomeMessageCountSuccess(Integer data) {
                    // The callback can arrive after the view has been destroyed and the bound
                    // views cleared, hence the null check.
                    if (tvMessageCount != null) {
                        // A null or zero count hides the badge. Counts above 99 show as "99+", for
                        // example 150 shows "99+" and 42 shows "42".
                        if (data != null && data > 0) {
                            tvMessageCount.setVisibility(View.VISIBLE);
                            if (data > 99) {
                                tvMessageCount.setText("99+");
                            } else {
                                tvMessageCount.setText(data + "");
                            }
                        } else {
                            tvMessageCount.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void getFailur(String message) {

                }
            }).getHomeMessgeCount(getActivity());
        } else {
            tvMessageCount.setVisibility(View.GONE);
        }
    }
}
