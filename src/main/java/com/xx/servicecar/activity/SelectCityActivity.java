/*
 * Lets the user pick a region in two or three levels. The first level is a pinyin-sorted,
 * letter-indexed list loaded through SelectCityPresenterImp. The second level, and the third when
 * isShowThird is set, show in one list inside a side drawer. The presenter calls back into the
 * get…Success and …Failer methods, and evel records which level the drawer shows, so item clicks
 * and the back button act on the right list. Picks go back to the caller as Intent extras, and
 * some are also saved through DBManager. A location fix can fill in the current address, which is
 * saved for later opens.
 */
package com.xx.servicecar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.xx.servicecar.R;
import com.xx.servicecar.adapter.CommentAdapter;
import com.xx.servicecar.db.DBManager;
import com.xx.servicecar.presenter.SelectCityPresenterImp;
import com.xx.servicecar.util.ToastUtils;
import com.xx.servicecar.view.SelectCityView;
import com.xx.servicecar.widget.LoadDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import xx.com.sidebar.adapter.SortAdapter;
import xx.com.sidebar.model.CharacterParser;
import xx.com.sidebar.model.CommentBean;
import xx.com.sidebar.model.PinyinComparator;
import xx.com.sidebar.model.SortModel;
import xx.com.sidebar.widget.PinnedHeaderListView;
import xx.com.sidebar.widget.SideBar;

public class SelectCityActivity extends BaseLocationActivity implements SelectCityView {

    /**
     * Built anew each time the top-level list arrives; the sidebar listener does nothing while it
     * is still null.
     */
    private SortAdapter adapter;

	private CommentAdapter commentAdapter;

	/**
	 * 对友好显示的名称进行排序
	 */
	private PinyinComparator pinyinComparator;


	/**
	 * 汉字转换成拼音的类
	 */
	private CharacterParser characterParser;

	/**
	 * Top-level entries in display order; positions from the pinned-header list index straight
	 * into it.
	 */
	private List<SortModel> SourceDateList;

	/**
	 * Second-level entries shown in the drawer, led by a '不限' entry with id 0 when isAll is set.
	 */
	private List<CommentBean> countyBeensList  = new ArrayList<>();
	/**
	 * Third-level entries; filled only in three-level mode.
	 */
	private List<CommentBean> vallyBeensList  = new ArrayList<>();
	/**
	 * 0 before any top-level pick, 1 while the drawer shows the second level, 2 once a third-level
	 * reply has arrived.
	 */
	private int evel =0;
	private CommentBean fristCommentBean;//一级
	private CommentBean secondComeBean;//二级
	/**
	 * District from the latest location fix, or the one saved by an earlier fix;
	 * tv_current_location saves it as the selection.
	 */
	private String seleteAddress;
	private boolean isShowThird = false;
	private boolean isLeft = false;


	@BindView(R.id.list_city)
	ListView listCity;
	@BindView(R.id.pinnedHeaderListView)
	PinnedHeaderListView pinnedHeaderListView;
	@BindView(R.id.tv_back)
	TextView tvBack;
	@BindView(R.id.sidebar)
	SideBar sideBar;
	@BindView(R.id.tv_current_location)
	TextView tvCurrentLocation;
	@BindView(R.id.ll_currentloaction)
	LinearLayout llCurrentloaction;


	@BindView(R.id.drawer_layout)
	DrawerLayout drawerLayout;

	private boolean isAll;
	private boolean gethaveprovince;
	private boolean local;

	/**
	 * Stops locating after the first non-null result, so each tv_reset_location tap yields one
	 * update.
	 */
	private final AMapLocationListener mLocationListener = new AMapLocationListener() {

		@Override
		public void onLocationChanged(AMapLocation amapLocation) {
			if (amapLocation != null) {
				stopLocation();
				// Joined with spaces, so province 'A', city 'B' and district 'C' give 'A B C';
				// initView shows this saved string on the next open.
				String ad = amapLocation.getProvince()+" "+amapLocation.getCity()+" "+amapLocation.getDistrict();
				tvCurrentLocation.setText(ad);
				seleteAddress = amapLocation.getDistrict();
				//保存定位成功后
				DBManager.getInstance(SelectCityActivity.this).saveLocationAddress(ad);
				DBManager.getInstance(SelectCityActivity.this).saveLocationCityAddress(amapLocation.getDistrict());
			} else {
				Toast.makeText(getApplicationContext(), "定位失败", Toast.LENGTH_SHORT).show();
			}
		}

	};



	@Override
	public void setUI(Bundle savedInstanceState) {
		setContentView(R.layout.activity_select_address);
		ButterKnife.bind(this);
		// The drawer is opened only by code when a top-level entry is tapped, so swipes cannot
		// open or close it.
		drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
		setTitle(R.string.title_location);
		// Runs before the extras are read; it only restores the saved location and wires the
		// sidebar.
		initView();
		isShowThird = getIntent().getBooleanExtra("isShowThird",false);
		isAll = getIntent().getBooleanExtra("isAll",false);
		gethaveprovince = getIntent().getBooleanExtra("gethaveprovince",false);
		isLeft = getIntent().getBooleanExtra("isLeft",false);
		// Defaults to true, unlike the other flags, so the current-location row stays visible
		// unless the caller passes false.
		local = getIntent().getBooleanExtra("local",true);

		// The location row is hidden in three-level mode unless isLeft is set, and in two-level
		// mode when local is false.
		if(isShowThird&&!isLeft){
			tvCurrentLocation.setVisibility(View.GONE);
			llCurrentloaction.setVisibility(View.GONE);
		}

		if(!isShowThird&&!local){
			tvCurrentLocation.setVisibility(View.GONE);
			llCurrentloaction.setVisibility(View.GONE);
		}

		// Dismissed by whichever province callback, success or failure, arrives.
		LoadDialog.show(this,"加载中...");
		new SelectCityPresenterImp(this).getProvinceListData(this,gethaveprovince);
	}

	private void initView() {
		String ad = DBManager.getInstance(SelectCityActivity.this).getLocationAddress();
		seleteAddress = DBManager.getInstance(SelectCityActivity.this).getLocationCityAddress();
		tvCurrentLocation.setText(ad);
		characterParser = CharacterParser.getInstance();

		pinyinComparator = new PinyinComparator();

		// A touched letter jumps to the first entry of its section; getPositionForSection gives -1
		// when no entry has that letter, and then the list stays put.
		sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

			public void onTouchingLetterChanged(String s) {
				if (adapter != null) {
					int position = adapter.getPositionForSection(s.charAt(0));
					if (position != -1) {
						pinnedHeaderListView.setSelection(position);
					}
				}

			}
		});

	}

	/**
	 * Converts the entries, sorts them with pinyinComparator, then moves the last sorted entry to
	 * the front: [A, B, C] becomes [C, A, B, C] after the add and [C, A, B] after the remove.
	 * Lists of zero or one entry stay as sorted.
	 */
	private void initSortList(List<CommentBean> commentBeanList) {
		SourceDateList = filledData(commentBeanList);
		Collections.sort(SourceDateList, pinyinComparator);
		if(SourceDateList!=null&&SourceDateList.size()>1) {
			SourceDateList.add(0, SourceDateList.get(SourceDateList.size() - 1));
			SourceDateList.remove(SourceDateList.size() - 1);
		}
		adapter = new SortAdapter(this, SourceDateList);

		pinnedHeaderListView.setAdapter(adapter);
		View viewHeader = LayoutInflater.from(this).inflate(R.layout.listview_item_header, pinnedHeaderListView, false);
		pinnedHeaderListView.setPinnedHeader(viewHeader);
		pinnedHeaderListView.setOnScrollListener(adapter);
		// Picking a top-level entry sets level 1, opens the drawer and requests that entry's
		// second level; the drawer list fills when getSelectCountryListSuccess is called.
		pinnedHeaderListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				if(SourceDateList.size()>position) {
					evel =1;
					fristCommentBean = SourceDateList.get(position).commentBean;
					drawerLayout.openDrawer(GravityCompat.END);
					new SelectCityPresenterImp(SelectCityActivity.this).getCityListData(SelectCityActivity.this,fristCommentBean.id);
				}
			}
		});

		// In three-level mode, level 1 picks a second-level entry and level 2 returns the result;
		// in two-level mode any pick returns at once.
		listCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if(isShowThird){//市县区乡
					if(evel ==1){//市
						// The level moves to 2 only once the third level has arrived (in
						// getSelectVallyListSuccess), so a click on the city list while that load is
						// pending or after it failed picks a city again.
						if(countyBeensList!=null&&countyBeensList.size()>0){
							secondComeBean = countyBeensList.get(position);
							// With isAll, the id 0 entry is the one added in
							// getSelectCountryListSuccess; picking it returns the first two levels
							// without asking for a third.
							if(secondComeBean.id == 0){//点击了全省
								Intent intent = new Intent();
								intent.putExtra("fristCommentBean", fristCommentBean);
								intent.putExtra("secondComeBean", secondComeBean);
								setResult(RESULT_OK,intent);
								finish();
							}else {
								new SelectCityPresenterImp(SelectCityActivity.this).getCountyListData(SelectCityActivity.this,secondComeBean.id);
							}
						}
					}else {
						Intent intent = new Intent();
						intent.putExtra("fristCommentBean", fristCommentBean);
						intent.putExtra("secondComeBean", secondComeBean);
						// Without a third-level list the result carries only the first two levels.
						if(vallyBeensList!=null&&vallyBeensList.size()>0){
							intent.putExtra("thirdComBean", vallyBeensList.get(position));
						}
						if(isLeft){
							//保存选择的地址（城市）
                            if (vallyBeensList.size()==0) return;
                            // In isLeft mode only the picked third-level name is saved, with id 0;
                            // an empty third-level list has already returned, leaving the screen
                            // open with no result.
                            CommentBean commentBean = new CommentBean();
                            commentBean.id = 0;
                            if(vallyBeensList!=null&&vallyBeensList.size()>0){
                                commentBean.name =  vallyBeensList.get(position).name;
                            }
                            DBManager.getInstance(SelectCityActivity.this).saveSelectAddress(commentBean);
                        }
                        setResult(RESULT_OK,intent);
                        finish();
					}
				}else {//只显示到第二级
					// The top-level entry is always sent; the second-level one, and its saved
					// copy, only when the drawer list has entries.
					Intent intent = new Intent();
					intent.putExtra("fristCommentBean", fristCommentBean);
					if(countyBeensList!=null&&countyBeensList.size()>0){
						intent.putExtra("secondComeBean", countyBeensList.get(position));
						DBManager.getInstance(SelectCityActivity.this).saveSelectAddress(countyBeensList.get(position));
					}
                    setResult(RESULT_OK,intent);
                    finish();

				}
			}
		});
	}

	@Override
	public void getSelectCityListDataSuccess(List<CommentBean> commentBeanList) {
		LoadDialog.dismiss(this);
		// Each province reply rebuilds the sorted list and its adapter from scratch.
		initSortList(commentBeanList);
	}

	@Override
	public void getSelectCityListFailer(String msg) {
		LoadDialog.dismiss(this);
		ToastUtils.showToast(this,msg);
	}

	@Override
	public void getSelectCountryListSuccess(List<CommentBean> commentBeenList) {
		LoadDialog.dismiss(this);
		// Cleared before the empty check, so an empty reply leaves no second level and later
		// level-1 drawer clicks do nothing.
		countyBeensList.clear();
		// Puts a '不限' entry with id 0 first, inserted into the list passed in, so with isAll the
		// result is never empty.
		if(isAll) {
			CommentBean commentBean = new CommentBean();
			commentBean.name = "不限";
			commentBean.id = 0;
			if(commentBeenList == null){
				commentBeenList = new ArrayList<>();
			}
			commentBeenList.add(0,commentBean);
		}
		if(commentBeenList==null||commentBeenList.size()==0) return;
		countyBeensList.addAll(commentBeenList);
		// One adapter serves both drawer levels; setList swaps which list it shows.
		if(commentAdapter==null){
			commentAdapter = new CommentAdapter(this,countyBeensList);
			listCity.setAdapter(commentAdapter);
		}else {
			commentAdapter.setList(countyBeensList);
			commentAdapter.notifyDataSetChanged();
		}

	}

	@Override
	public void getSelectCountryListFailer(String msg) {
		LoadDialog.dismiss(this);
		ToastUtils.showToast(this,msg);
	}

	@Override
	public void getSelectVallyListSuccess(List<CommentBean> commentBeenList) {
		LoadDialog.dismiss(this);
		// Set before the empty check, so even an empty reply sends the next drawer click to the
		// return branch.
		evel =2;
		vallyBeensList.clear();
		if(isAll) {
			CommentBean commentBean = new CommentBean();
			commentBean.name = "不限";
			commentBean.id = 0;
			if(commentBeenList == null){
				commentBeenList = new ArrayList<>();
			}
			commentBeenList.add(0,commentBean);
		}
		if(commentBeenList==null||commentBeenList.size()==0) return;
		vallyBeensList.addAll(commentBeenList);
		if(commentAdapter==null){
			commentAdapter = new CommentAdapter(this,vallyBeensList);
			listCity.setAdapter(commentAdapter);
		}else {
			commentAdapter.setList(vallyBeensList);
			commentAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void getSelectVallyListFailer(String msg) {
		LoadDialog.dismiss(this);
		ToastUtils.showToast(this,msg);
	}


	/**
	 * Each section letter is the upper-cased first character of the name's pinyin from
	 * characterParser; names whose pinyin does not start with A–Z lose their first character and
	 * go under '全国'.
	 */
	private List<SortModel> filledData(List<CommentBean> date) {
		List<SortModel> mSortList = new ArrayList<>();

		for (int i = 0; i < date.size(); i++) {
			SortModel sortModel = new SortModel();
			sortModel.setName(date.get(i).name);
			//汉字转换成拼音
			String pinyin = characterParser.getSelling(date.get(i).name);
			String sortString = pinyin.substring(0, 1).toUpperCase();
			sortModel.commentBean = date.get(i);
			// 正则表达式，判断首字母是否是英文字母
			if (sortString.matches("[A-Z]")) {
				sortModel.setSortLetters(sortString.toUpperCase());
			} else {
				sortModel.setName(date.get(i).name.substring(1,date.get(i).name.length()));
				sortModel.setSortLetters("全国");
			}

			mSortList.add(sortModel);
		}
		return mSortList;
	}


	@OnClick({R.id.tv_back, R.id.tv_current_location,R.id.tv_reset_location})
	public void onClick(View view) {
		switch (view.getId()) {
			// In three-level mode back steps from level 2 to level 1 by showing the kept
			// second-level list again, and closes the drawer at level 1; at level 0 it does
			// nothing.
			case R.id.tv_back:
				if(isShowThird){
					if(evel==1){//市级
						drawerLayout.closeDrawers();
					}else if(evel==2){//县级
						evel =1;
						commentAdapter.setList(countyBeensList);
						commentAdapter.notifyDataSetChanged();
					}
				}else {//点击返回关闭右侧弹窗

					drawerLayout.closeDrawers();
				}
				break;
			// Saves the located district as the selection with id 0 and closes without setting a
			// result.
			case R.id.tv_current_location:
				CommentBean commentBean = new CommentBean();
				commentBean.name = seleteAddress;
				commentBean.id = 0;
				DBManager.getInstance(SelectCityActivity.this).saveSelectAddress(commentBean);
				finish();
				break;
			case R.id.tv_reset_location:
				// The listener is set before locating starts so the first fix reaches
				// mLocationListener.
				setLocationListener(mLocationListener);
				startLocation();
				break;
		}
	}
}
