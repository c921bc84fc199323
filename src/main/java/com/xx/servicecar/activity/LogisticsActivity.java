/*
 * Shows a paged list of logistics entries that can be filtered by a time window and by a start and
 * end region, each chosen in its own drop-down popup. A pull-down refresh, or any filter change,
 * goes through onRefresh, which resets to page 1. Loading more goes through onLoad, which moves to
 * the next page. Both call getData, which sends the current page and all filter fields to a new
 * presenter, and the presenter reports back through getLogisticsSuccess or getLogisticsListFailer.
 * The region ids are filled from SelectCityActivity results in onActivityResult and are read again
 * on every request.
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
import android.widget.Button;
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
import com.xx.servicecar.adapter.LogisticsAdapter;
import com.xx.servicecar.adapter.TimeAdapter;
import com.xx.servicecar.model.IdentifyBean;
import com.xx.servicecar.model.LogisticBean;
import com.xx.servicecar.presenter.LogisticsPresenterImp;
import com.xx.servicecar.util.AppConstants;
import com.xx.servicecar.view.LogisticsView;
import com.xx.servicecar.widget.MyPopupWindow;
import com.xx.servicecar.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import xx.com.sidebar.model.CommentBean;

/**
 * 常跑物流列表界面
 */
public class LogisticsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener, LogisticsView {
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.hint_tv)
    TextView hintTv;
    @BindView(R.id.iv_nodata)
    ImageView ivNodata;
    @BindView(R.id.load_error)
    LinearLayout loadError;
    @BindView(R.id.swipe_list)
    ListView swipeList;
    @BindView(R.id.swipeRefresh)
    RefreshLayout swipeRefresh;
    private TextView tv_start_address;
    private PopupWindow popupWindow;
    private TimeAdapter timeAdapter;
    private ListView listview;
    private RelativeLayout rlTime;
    private Button btn_commit;
    private PopupWindow popupWindowAddress;
    private RelativeLayout rl;
    private TextView tv_end_address;

    /**
     * Route filter sent with every request. A city id of 0 makes the province name the label, and
     * a district id of 0 makes the city name the label. The swap icon exchanges the start and end
     * values.
     */
    long startprovinceId;
    long startcityId;
    long endprovinceId;
    long endcityId;
    long startdistrictid;
    long enddistrictid;
    private ImageView iv_change;

    /**
     * Created on the first non-empty result and handed to the adapter. After that it is cleared or
     * extended in place, so the adapter keeps reading the same list.
     */
    private List<LogisticBean> logisticBeanList;
    private LogisticsAdapter adapter;

    /**
     * Page numbers start at 1 and rows is the page size. timeRange holds the id of the selected
     * time option and starts equal to the first option's id.
     */
    private int page = 1;
    private int rows = 10;
    private String timeRange = "";

    @Override
    public void setUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_logistics);
        ButterKnife.bind(this);
        setTitle(R.string.title_logistic);
        initRefresh();
    }

    /**
     * Attaches this activity as both the refresh and the load-more listener, then loads the first
     * page right away.
     */
    private void initRefresh() {
        swipeRefresh.post(new Thread(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(false);
            }
        }));
        swipeRefresh.setColorSchemeResources(AppConstants.colors);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setOnLoadListener(this);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Every filter change ends here too, so a new filter always restarts from page 1 instead
        // of appending to old results.
        swipeRefresh.setRefreshing(false);
        page = 1;
        getData();
    }

    @Override
    public void onLoad() {
        // Moves on to the next page. If that page fails, getLogisticsListFailer steps the counter
        // back.
        swipeRefresh.setLoading(false);
        page++;
        getData();
    }

    private void getData() {
        // Reads the fields when it is called, so each filter field must be set before onRefresh or
        // onLoad runs.
        new LogisticsPresenterImp(this).getLogisticsListData(this, page, rows, startprovinceId, startcityId, startdistrictid, endprovinceId, endcityId, enddistrictid, timeRange);
    }

    @OnClick({R.id.ll_logistic_time, R.id.ll_start_address})
    public void onClick(View view) {
        switch (view.getId()) {
            // Highlights the tapped filter tab, greys the other one, then opens that tab's popup.
            case R.id.ll_logistic_time:
                tvTime.setTextColor(getResources().getColor(R.color.style_color));
                tvAddress.setTextColor(getResources().getColor(R.color.c_666666));
                showTimePop();
                break;
            case R.id.ll_start_address:
                tvAddress.setTextColor(getResources().getColor(R.color.style_color));
                tvTime.setTextColor(getResources().getColor(R.color.c_666666));
                showAddressPop();
                break;
        }
    }

    /**
     * 展示时间Pop
     */
    private void showTimePop() {
        // The popup and its option list are built only once and then reused, so the selected
        // option stays across openings.
        if (popupWindow == null) {
            View viewTime = LayoutInflater.from(this).inflate(R.layout.pop_list, null);
            rlTime = (RelativeLayout) viewTime.findViewById(R.id.rl);
            // Parallel arrays: the label at index i is shown, and the id at the same index is sent
            // as timeRange.
            String[] names = new String[]{"不限", "1天之内", "3天之内", "5天之内", "1周内"};
            String[] ids = new String[]{"", "oneDay", "threeDay", "fiveDay", "oneWeek",};
            ArrayList<IdentifyBean> beanArrayList = new ArrayList<>();
            for (int i = 0; i < names.length; i++) {
                IdentifyBean identifyBean = new IdentifyBean();
                // Only the first option starts selected, which matches the starting value of
                // timeRange.
                if (i == 0) {
                    identifyBean.isSelect = true;
                } else {
                    identifyBean.isSelect = false;
                }
                identifyBean.name = names[i];
                identifyBean.id = ids[i];
                beanArrayList.add(identifyBean);
            }
            timeAdapter = new TimeAdapter(this, beanArrayList);
            listview = (ListView) viewTime.findViewById(R.id.listview);
            listview.setAdapter(timeAdapter);
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    popupWindow.dismiss();
                    // Keeps a single selection by marking only the clicked row and clearing every
                    // other one.
                    for (int j = 0; j < timeAdapter.getList().size(); j++) {
                        if (j == position) {
                            timeAdapter.getList().get(j).isSelect = true;
                        } else {
                            timeAdapter.getList().get(j).isSelect = false;
                        }
                    }
                    // For example, tapping the row at position 2 sets timeRange to "threeDay" and
                    // reloads from page 1.
                    timeRange = timeAdapter.getList().get(position).id;
                    timeAdapter.notifyDataSetChanged();
                    onRefresh();
                }
            });
            popupWindow = new MyPopupWindow(viewTime, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.alpha(128)));
            // rl spans the popup view, so a tap on it closes the popup without changing the
            // filter.
            rlTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            });
        }
        // Only one popup is open at a time: opening the time popup closes the address popup. Both
        // drop down below line.
        if (popupWindowAddress != null && popupWindowAddress.isShowing()) {
            popupWindowAddress.dismiss();
        }
        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.showAsDropDown(line);
        }
    }

    /**
     * 展示地址Pop
     */
    private void showAddressPop() {
        // Built once. Its labels and the id fields persist between openings until they are
        // changed.
        if (popupWindowAddress == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.pop_select_address, null);
            rl = (RelativeLayout) view.findViewById(R.id.rl);
            btn_commit = (Button) view.findViewById(R.id.btn_commit);
            tv_start_address = (TextView) view.findViewById(R.id.tv_start_address);
            tv_end_address = (TextView) view.findViewById(R.id.tv_end_address);
            btn_commit.setText("查询");
            tv_start_address.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Request code 105 sends the picked region to the start fields in
                    // onActivityResult, and 106 sends it to the end fields.
                    startActivityForResult(new Intent(LogisticsActivity.this, SelectCityActivity.class).putExtra("isAll", true).putExtra("isShowThird", true),105);
                }
            });
            tv_end_address.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivityForResult(new Intent(LogisticsActivity.this, SelectCityActivity.class).putExtra("isAll", true).putExtra("isShowThird", true),106);
                }
            });
            iv_change = (ImageView) view.findViewById(R.id.iv_change);
            iv_change.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Swaps the ids and the labels together so they stay in step. No query is sent
                    // until the commit button is pressed.
                    String start = tv_start_address.getText().toString();
                    String end = tv_end_address.getText().toString();
                    long orgProvince = startprovinceId;
                    long orgCity = startcityId;
                    long orgdistrictid = startdistrictid;
                    startprovinceId = endprovinceId;
                    startcityId = endcityId;
                    startdistrictid = enddistrictid;
                    endprovinceId = orgProvince;
                    endcityId = orgCity;
                    enddistrictid = orgdistrictid;
                    tv_start_address.setText(end);
                    tv_end_address.setText(start);
                }
            });
            btn_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes the popup, then reloads from page 1 with the current start and end
                    // ids.
                    popupWindowAddress.dismiss();
                    onRefresh();
                }
            });
            popupWindowAddress = new MyPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            popupWindowAddress.setBackgroundDrawable(new ColorDrawable(Color.alpha(128)));
            rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindowAddress != null && popupWindowAddress.isShowing()) {
                        popupWindowAddress.dismiss();
                    }
                }
            });
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (popupWindowAddress != null && !popupWindowAddress.isShowing()) {
            popupWindowAddress.showAsDropDown(line);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the current start or end filter as it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == 105) {
                CommentBean fristCommentBean = (CommentBean) data.getSerializableExtra("fristCommentBean");
                CommentBean secondComeBean = (CommentBean) data.getSerializableExtra("secondComeBean");
                CommentBean thirdComBean = (CommentBean) data.getSerializableExtra("thirdComBean");
                // The district is reset to 0 first, so a pick with no third level does not keep an
                // old district. For example, a province with city id 0 shows the province name,
                // and a city with a third-level id of 0 shows the city name.
                startprovinceId = fristCommentBean.id;
                startcityId = secondComeBean.id;
                startdistrictid = 0;
                String name = "";
                if (startcityId == 0) {
                    name = fristCommentBean.name;
                } else if (thirdComBean != null) {
                    startdistrictid = thirdComBean.id;
                    if (startdistrictid == 0) {
                        name = secondComeBean.name;
                    } else {
                        name = thirdComBean.name;
                    }
                }
                tv_start_address.setText(name);
            } else if (requestCode == 106) {
                CommentBean fristCommentBean = (CommentBean) data.getSerializableExtra("fristCommentBean");
                CommentBean secondComeBean = (CommentBean) data.getSerializableExtra("secondComeBean");
                CommentBean thirdComBean = (CommentBean) data.getSerializableExtra("thirdComBean");
                // Same rules as the start branch, applied to the end fields and label.
                endprovinceId = fristCommentBean.id;
                endcityId = secondComeBean.id;
                enddistrictid = 0;
                String name = "";
                if (endcityId == 0) {
                    name = fristCommentBean.name;
                } else if (thirdComBean != null) {
                    enddistrictid = thirdComBean.id;
                    if (enddistrictid == 0) {
                        name = secondComeBean.name;
                    } else {
                        name = thirdComBean.name;
                    }
                }
                tv_end_address.setText(name);
            }
        }
    }

    @Override
    public void getLogisticsSuccess(List<LogisticBean> logisticBeans) {
        // Reaching this block with no adapter means this is the first non-empty result. Here the
        // adapter and its list are created whatever the page number is.
        if (logisticBeans != null && logisticBeans.size() > 0) {
            loadError.setVisibility(View.GONE);
            if (adapter == null) {
                logisticBeanList = new ArrayList<>();
                logisticBeanList.addAll(logisticBeans);
                adapter = new LogisticsAdapter(this, logisticBeanList);
                swipeList.setAdapter(adapter);
            } else {
                // Page 1 replaces the shown entries and a later page appends to them.
                if (page == 1) {
                    logisticBeanList.clear();
                }
                logisticBeanList.addAll(logisticBeans);
                adapter.notifyDataSetChanged();
            }
        } else {
            // Only an empty first page shows the no-data hint. An empty later page leaves the list
            // and the page counter as they are.
            if (page == 1) {
                hintTv.setText("暂无数据");
                ivNodata.setVisibility(View.INVISIBLE);
                loadError.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The current list stays on screen. A failed later page is asked for again by the next load.
     */
    @Override
    public void getLogisticsListFailer(String msg) {
        // Page 1 is never decremented, so the counter stays at 1 or above.
        if (page > 1) {
            page--;
        }
    }
}
