/*
 * Shows the sell-car screen: a rotating banner, an application count, a question list and two
 * buttons for selling or quick valuation. When the view is created, getData opens a loading dialog
 * and starts three independent presenter requests. This fragment, as MainSellCarView, gets a
 * success or failure callback for each request. Every callback sets its own finish flag and calls
 * notifyData, so the dialog stays up until the slowest request answers either way.
 */
package com.xx.servicecar.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.xx.servicecar.R;
import com.xx.servicecar.activity.FastValuationActivity;
import com.xx.servicecar.activity.LoginActivity;
import com.xx.servicecar.activity.SellMyCarActivity;
import com.xx.servicecar.activity.WebViewActivity;
import com.xx.servicecar.adapter.QuestionAdapter;
import com.xx.servicecar.adapter.viewholder.BannerHolderView;
import com.xx.servicecar.db.DBManager;
import com.xx.servicecar.model.BannerBean;
import com.xx.servicecar.model.QuestionBean;
import com.xx.servicecar.model.SellApplyNumBean;
import com.xx.servicecar.model.UserInfoBean;
import com.xx.servicecar.presenter.MainSellCarPresenterImp;
import com.xx.servicecar.util.BaseUtil;
import com.xx.servicecar.util.ToastUtils;
import com.xx.servicecar.view.MainSellCarView;
import com.xx.servicecar.widget.CenteredToolbar;
import com.xx.servicecar.widget.ExpandableHeightListView;
import com.xx.servicecar.widget.LoadDialog;

import java.util.ArrayList;
import java.util.List;

public class SellCarFragment extends Fragment implements MainSellCarView, OnItemClickListener {
  @BindView(R.id.tv_title_name)
  TextView tvTitleName;
  @BindView(R.id.banner)
  ConvenientBanner banner;
  @BindView(R.id.tv_applay_num)
  TextView tvApplayNum;
  @BindView(R.id.lv_question)
  ExpandableHeightListView lvQuestion;
  private QuestionAdapter adapter;
  @BindView(R.id.toolbar)
  CenteredToolbar toolbar;
  /**
   * Holds the beans behind the banner pages in display order; onItemClick indexes it by page
   * position, so it must stay in step with the list passed to setBanner.
   */
  private List<BannerBean> bannerBeanLists = new ArrayList<>();
  /**
   * Each flag turns true when its request answers, on success or failure alike. getData sets them
   * back to false for each new round.
   */
  private boolean isfinishBanner=false;
  private boolean isfinishQues=false;
  private boolean isfinishCarNum=false;

  public static SellCarFragment newInstance() {
    SellCarFragment sellCarFragment = new SellCarFragment();
    Bundle bundle = new Bundle();
    sellCarFragment.setArguments(bundle);
    return sellCarFragment;
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_sell_car, container, false);
    ButterKnife.bind(this, view);
    toolbar.setTitle(R.string.title_sellcar);
    toolbar.setNavigationIcon(null);
    tvTitleName.setText("卖车流程");
    // Runs on every view creation, so coming back to the fragment after its view was destroyed
    // shows the dialog again and refetches all three parts.
    getData();
    return view;
  }

  /**
   * Both buttons require a stored user with a non-empty token; without one, either button opens
   * LoginActivity instead of its target.
   */
  @OnClick({R.id.tv_sellcar, R.id.tv_fast_valuation}) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_sellcar:
        UserInfoBean userInfoBean = DBManager.getInstance(getActivity()).loadUserData();
        if (userInfoBean != null && !BaseUtil.isEmpty(userInfoBean.token)) {
          Intent intent = new Intent(getActivity(),SellMyCarActivity.class);
          Bundle bundle=new Bundle();
          bundle.putBoolean("isAdd",false);
          intent.putExtras(bundle);
          startActivity(intent);
        } else {
          startActivity(new Intent(getActivity(), LoginActivity.class));
        }
        break;
      case R.id.tv_fast_valuation:
        UserInfoBean userInfoBeans = DBManager.getInstance(getActivity()).loadUserData();
        if (userInfoBeans != null && !BaseUtil.isEmpty(userInfoBeans.token)) {
          startActivity(new Intent(getActivity(),FastValuationActivity.class));
        } else {
          startActivity(new Intent(getActivity(), LoginActivity.class));
        }
        break;
    }
  }

  private void getData() {
    LoadDialog.show(getActivity(),"加载中...");
    // The flags must be cleared before any request starts; otherwise flags left true from an
    // earlier round would let the first callback of this round dismiss the dialog early.
    isfinishBanner=false;
    isfinishQues=false;
    isfinishCarNum=false;
    // Each request gets its own presenter instance, and all of them report to this fragment; the
    // question request is given 1 and 100 as its two numeric arguments.
    new MainSellCarPresenterImp(this).getQuestionListData(getActivity(), 1, 100);
    new MainSellCarPresenterImp(this).getSellNum(getActivity());
    new MainSellCarPresenterImp(this).getSellBanner(getActivity());
  }

  @Override public void getBannerDataSuccess(List<BannerBean> bannerBeanList) {
    isfinishBanner=true;
    // notifyData runs before the banner is filled, so if this is the last request to answer, the
    // dialog closes just before the pages appear.
    notifyData();
    // A null or empty list leaves the previous banner pages and bannerBeanLists as they were.
    if (bannerBeanList != null && bannerBeanList.size() != 0) {
      bannerBeanLists.clear();
      bannerBeanLists = bannerBeanList;
      setBanner(bannerBeanList);
    }
  }

  @Override public void getBannerDataFailer(String msg) {
    isfinishBanner=true;
    notifyData();
    ToastUtils.showToast(getActivity(), msg);
  }

  /**
   * Only links beginning with "http" open WebViewActivity, which receives the whole BannerBean as
   * an extra; taps on other banners do nothing.
   */
  @Override public void onItemClick(int position) {
    if (bannerBeanLists.get(position).link.startsWith("http")) {
      startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("BannerBean", bannerBeanLists.get(position)));
    }
  }

  public void setBanner(List<BannerBean> bannerList) {
    List<String> imageUrls = new ArrayList<>();
    for (int i = 0; i < bannerList.size(); i++) {
      imageUrls.add(bannerList.get(i).img);
    }
    // Creates a BannerHolderView per page, shows page dots with the normal and selected icons
    // centred horizontally, turns pages every 5000 ms and sends taps to onItemClick.
    banner.setPages(new CBViewHolderCreator() {
      @Override public Object createHolder() {
        return new BannerHolderView();
      }

    }, imageUrls)
        .setPointViewVisible(true)
        .startTurning(5000)
        .setOnItemClickListener(this)
        .setPageIndicator(new int[] { R.mipmap.normal, R.mipmap.selected })
        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
  }

  @Override public void getQuestionListDataSuccess(List<QuestionBean> questionBeanList) {
    isfinishQues=true;
    notifyData();
    // A fresh QuestionAdapter replaces any earlier one on each successful answer, so the list
    // shows only the latest result.
    adapter = new QuestionAdapter(getActivity(), questionBeanList);
    lvQuestion.smoothScrollToPosition(0);
    lvQuestion.setFocusable(false);
    lvQuestion.setExpanded(true);
    lvQuestion.setAdapter(adapter);
  }

  @Override public void getQuestionListFailer(String msg) {
    isfinishQues=true;
    notifyData();
    ToastUtils.showToast(getActivity(), msg);
  }

  @Override public void getSellNumSuccess(SellApplyNumBean sellApplyNumBean) {
    isfinishCarNum=true;
    notifyData();
    // The count is updated only for a non-null bean; string concatenation turns virtualNo into
    // text before setText.
    if (sellApplyNumBean != null) {
      tvApplayNum.setText(sellApplyNumBean.virtualNo + "");
    }
  }

  @Override public void getSellNumFailer(String msg) {
    isfinishCarNum=true;
    notifyData();
    ToastUtils.showToast(getActivity(), msg);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
  }
  /**
   * Closes the loading dialog once the banner, question and count requests have all answered;
   * earlier calls do nothing.
   */
  private void notifyData(){
    if (isfinishBanner&&isfinishQues&&isfinishCarNum){
      LoadDialog.dismiss(getActivity());
    }
  }
}
