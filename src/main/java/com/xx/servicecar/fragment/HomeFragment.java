package com.xx.servicecar.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xx.servicecar.R;
import com.xx.servicecar.activity.LoginActivity;
import com.xx.servicecar.activity.MessageFirstActivity;
import com.xx.servicecar.activity.SearchCarActivity;
import com.xx.servicecar.activity.SelectCityActivity;
import com.xx.servicecar.adapter.HomeAdapter;
import com.xx.servicecar.db.DBManager;
import com.xx.servicecar.model.BannerBean;
import com.xx.servicecar.model.HomeData;
import com.xx.servicecar.model.MainCarBean;
import com.xx.servicecar.model.UserInfoBean;
import com.xx.servicecar.presenter.HomeDataPresenterImp;
import com.xx.servicecar.presenter.HomeMessgeCountPresenter;
import com.xx.servicecar.util.AppConstants;
import com.xx.servicecar.util.BaseUtil;
import com.xx.servicecar.util.ToastUtils;
import com.xx.servicecar.view.HomeDataView;
import com.xx.servicecar.widget.LoadDialog;
import com.xx.servicecar.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import xx.com.sidebar.model.CommentBean;

public class HomeFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, HomeDataView {
    @BindView(R.id.swipe_refresh)
    RefreshLayout swipeRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.suspension_bar)
    RelativeLayout mSuspensionBar;
    @BindView(R.id.tv_title_name)
    TextView tvNickname;
    @BindView(R.id.ll_Search)
    LinearLayout llSearch;
    @BindView(R.id.tv_message_count)
    TextView tvMessageCount;

    private HomeDataPresenterImp presenter;
    private HomeAdapter adapter;

    private int mDistanceY;
    private int mCurrentPosition = 0;
    List<HomeData> homeDataList = new ArrayList<>();

    private boolean isfinishBanner = false;
    private boolean isfinishMainCar = false;
    private boolean isfinishCarBrand = false;


    public static HomeFragment newInstance() {
        HomeFragment homeFragment = new HomeFragment();
        Bundle bundle = new Bundle();
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);

        initView();
        presenter = new HomeDataPresenterImp(this);
        onRefresh();
        return view;
    }

    private void initView() {
        swipeRefresh.setColorSchemeResources(AppConstants.colors);
        swipeRefresh.setOnRefreshListener(this);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                mDistanceY += dy;
                int toolbarHeight = 292;
                if (mDistanceY <= toolbarHeight) {
                    float scale = (float) mDistanceY / toolbarHeight;
                    float alpha = scale * 255;
                    llSearch.getBackground().setAlpha((int) alpha);

                } else {
                    llSearch.setBackgroundResource(R.color.style_color);
                }

                if (adapter.getItemViewType(mCurrentPosition) == 1) {
                    mSuspensionBar.setVisibility(View.GONE);
                } else if (adapter.getItemViewType(mCurrentPosition) == 2) {
                    mSuspensionBar.setVisibility(View.GONE);
                    llSearch.getBackground().setAlpha(255);
                } else if (adapter.getItemViewType(mCurrentPosition) == 3) {
                    mSuspensionBar.setVisibility(View.VISIBLE);
                    tvNickname.setText("主打车");
                } else if (adapter.getItemViewType(mCurrentPosition) == 4) {
                    mSuspensionBar.setVisibility(View.VISIBLE);
                    tvNickname.setText("品牌");
                } else {
                    mSuspensionBar.setVisibility(View.GONE);
                }

                if (mCurrentPosition != linearLayoutManager.findFirstVisibleItemPosition()) {
                    mCurrentPosition = linearLayoutManager.findFirstVisibleItemPosition();
                }
            }
        });


        // A view made again for this fragment starts from the four sections, not four more.
        homeDataList.clear();
        HomeData homeDataBanner = new HomeData();
        homeDataBanner.type = 1;
        homeDataBanner.bannerBeanList = new ArrayList<>();
        homeDataList.add(homeDataBanner);

        HomeData homeDataType2 = new HomeData();
        homeDataType2.type = 2;
        homeDataList.add(homeDataType2);

        HomeData homeDataMainCar = new HomeData();
        homeDataMainCar.type = 3;
        homeDataMainCar.mainCarBeanList = new ArrayList<>();
        homeDataList.add(homeDataMainCar);

        HomeData homeDataComment = new HomeData();
        homeDataComment.type = 4;
        homeDataComment.commentBeanList = new ArrayList<>();
        homeDataList.add(homeDataComment);

        //设置adapter
        adapter = new HomeAdapter(getActivity(), homeDataList);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onResume() {
        super.onResume();

        CommentBean commentBean = DBManager.getInstance(getActivity()).getSelectAddress();
        if (commentBean != null && null != tvLocation) {
            tvLocation.setText(commentBean.name);

        }

        getMessgeCount();

    }

//获取未读消息
    private void getMessgeCount() {
        UserInfoBean userInfoBean = DBManager.getInstance(getActivity()).loadUserData();
        if (userInfoBean == null || BaseUtil.isEmpty(userInfoBean.token)) {
            tvMessageCount.setVisibility(View.GONE);
        } else {
            new HomeMessgeCountPresenter(this).getHomeMessgeCount(getActivity());
        }

    }


    @Override
    public void onRefresh() {
        LoadDialog.show(getActivity(), "加载中...");
        isfinishBanner = false;
        isfinishMainCar = false;
        isfinishCarBrand = false;
        mSuspensionBar.setVisibility(View.GONE);
        swipeRefresh.setRefreshing(true);
        swipeRefresh.setRefreshing(false);

        presenter.getBannerList(getActivity());
        presenter.getMainCarList(getActivity());
        presenter.getAllCarList(getActivity());

        getMessgeCount();


    }

    @OnClick({R.id.tv_location, R.id.et_search,R.id.rl_message})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_search:
                startActivity(new Intent(getActivity(), SearchCarActivity.class));
                break;
            case R.id.tv_location:

                startActivityForResult(new Intent(getActivity(), SelectCityActivity.class)
                        .putExtra("isShowThird", true).putExtra("isLeft", true), 102);

                break;

            case R.id.rl_message:

                String token = null;
                UserInfoBean userInfoBean = DBManager.getInstance(getActivity()).loadUserData();
                if (null != userInfoBean && !BaseUtil.isEmpty(userInfoBean.token)) {
                    token = userInfoBean.token;
                }

                if (BaseUtil.isEmpty(token)) {
                    Intent intent=new Intent(getActivity(), LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    startActivityForResult(new Intent(getActivity(), MessageFirstActivity.class), 2);

                }

                break;



        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == 102) {//选择地址返回
                CommentBean commentBean = DBManager.getInstance(getActivity()).getSelectAddress();
                if (commentBean != null && null != tvLocation) {
                    tvLocation.setText(commentBean.name);
                }
            }else if (requestCode == 2) {//消息详情页返回
                getMessgeCount();
            }
        }

    }


    @Override
    public void getBannerDataSuccess(List<BannerBean> bannerBeanList) {
        homeDataList.get(0).bannerBeanList = bannerBeanList;
        isfinishBanner = true;
        notifyData();

    }

    @Override
    public void getBannerDataFailer(String msg) {
        isfinishBanner = true;
        notifyData();
        ToastUtils.showToast(getActivity(), msg);
    }

    @Override
    public void getMainCarDataSuccess(List<MainCarBean> mainCarBeanList) {
        homeDataList.get(2).mainCarBeanList = mainCarBeanList;
        isfinishMainCar = true;

        notifyData();

    }

    @Override
    public void geMainCarDataFailer(String msg) {
        isfinishMainCar = true;

        notifyData();
        ToastUtils.showToast(getActivity(), msg);
    }

    @Override
    public void getCarDataSuccess(List<CommentBean> commentBeanList) {
        homeDataList.get(3).commentBeanList = commentBeanList;
        isfinishCarBrand = true;

        notifyData();
    }

    @Override
    public void geCarDataFailer(String msg) {
        isfinishCarBrand = true;

        notifyData();

        ToastUtils.showToast(getActivity(), msg);
    }

    @Override
    public void getHomeMessageCountSuccess(Integer data) {
        if (tvMessageCount != null) {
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

    private void notifyData() {
        if (isfinishBanner && isfinishMainCar && isfinishCarBrand) {
            LoadDialog.dismiss(getActivity());
            adapter.notifyDataSetChanged();
        }
    }

}
