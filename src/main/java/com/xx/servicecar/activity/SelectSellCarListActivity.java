/*
 * Shows the user's cars as a paged list with pull-to-refresh and load-more, fetching pages of ten
 * through MyCarListPresenterImp. The presenter answers through getMyCarListDataSuccess or
 * getFailur. page holds the page being fetched: refresh resets it to 1, load-more raises it, and a
 * failed later page lowers it again. select returns the chosen car to the caller as the
 * mainCarBean extra and closes.
 */
package com.xx.servicecar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xx.servicecar.R;
import com.xx.servicecar.adapter.MySelectCarAdapter;
import com.xx.servicecar.model.MainCarBean;
import com.xx.servicecar.presenter.MyCarListPresenterImp;
import com.xx.servicecar.util.AppConstants;
import com.xx.servicecar.util.ToastUtils;
import com.xx.servicecar.view.MyCarListView;
import com.xx.servicecar.widget.LoadDialog;
import com.xx.servicecar.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SelectSellCarListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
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


	private int page = 1;//默认值（第一页）
	private int rows = 10;//默认值（一页多少条）


	private MySelectCarAdapter adapter;
	private List<MainCarBean> myCarList;


	@Override
	public void setUI(Bundle savedInstanceState) {
		setContentView(R.layout.refresh_listview_layout);
		ButterKnife.bind(this);
		setTitle(R.string.title_my_car);
		initRefresh();
	}

	private void initRefresh() {
		// post runs the Thread's run method on the UI thread without starting a new thread, hiding
		// the spinner.
		swipeRefresh.post(new Thread(new Runnable() {
			@Override
			public void run() {
				swipeRefresh.setRefreshing(false);
			}
		}));
		swipeRefresh.setColorSchemeResources(AppConstants.colors);
		swipeRefresh.setOnRefreshListener(this);
		swipeRefresh.setOnLoadListener(this);
		// Loads the first page at once, before any pull.
		this.onRefresh();
	}


	public void select(MainCarBean mainCarBean){
		Intent intent = new Intent();
		intent.putExtra("mainCarBean", mainCarBean);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void onRefresh() {
		// Hides the spinner before the request, so no indicator shows while page 1 loads.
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
		new MyCarListPresenterImp(this).getMycarListData(this,page,rows);

	}

	@Override
	public void getMyCarListDataSuccess(List<MainCarBean> carBeanList) {
		// The first non-empty reply creates the list and adapter; later ones append, after
		// clearing first when page is 1.
		if (carBeanList != null && carBeanList.size() > 0) {
			loadError.setVisibility(View.GONE);
			if (adapter == null) {
				myCarList = new ArrayList<>();
				myCarList.addAll(carBeanList);
				adapter = new MySelectCarAdapter(this, myCarList);
				swipeList.setAdapter(adapter);
			} else {
				if (page == 1)
					myCarList.clear();
				myCarList.addAll(carBeanList);
				adapter.notifyDataSetChanged();
			}
		} else {
			// An empty later page changes nothing; an empty first page shows the no-car hint.
			if (page == 1){
				// The cars shown before, such as ones since sold, are emptied as well.
				if (adapter != null) {
					myCarList.clear();
					adapter.notifyDataSetChanged();
				}
				hintTv.setText("暂无车辆");
				ivNodata.setImageResource(R.mipmap.icon_no_car);
				loadError.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void getDeleteSuccess(Boolean result) {

	}


	@Override
	public void getFailur(String msg) {
		// Only the list is loaded here, so a failed later page is asked for again by the next load.
		if (page > 1)
			page--;
		LoadDialog.dismiss(this);
		ToastUtils.showToast(this,msg);
		// Closes the screen when the message is the fixed one saying the account was logged in
		// elsewhere.
		if(msg.equals("您的账号在在异地登录，请重新登录")){
			finish();
		}
	}


}
