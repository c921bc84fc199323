/*
 * Shows a paged list of ToBuyBean rows loaded through
 * MyPublishToBuyPresenterImp.getPublishingTobuyList. It works like the published list: onRefresh
 * resets the page to 1, onLoad raises it, and the view callbacks append to mainCarBeanList and
 * refresh the adapter. Rows can be taken off sale with soldOutob or removed with deleteJob. After
 * either succeeds, the host MyPublishToBuyActivity is told through onRefreshSelfOut before this
 * list reloads. A result for request 130 also reloads the list. Callbacks that arrive after
 * onDestroy clears the adapter are ignored.
 */
package com.xx.servicecar.fragment.tobuy;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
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

import com.xx.servicecar.R;
import com.xx.servicecar.activity.DetailToBuyActivity;
import com.xx.servicecar.activity.MyPublishToBuyActivity;
import com.xx.servicecar.adapter.PublishToBuyAdapter;
import com.xx.servicecar.model.ToBuyBean;
import com.xx.servicecar.presenter.MyPublishToBuyPresenterImp;
import com.xx.servicecar.util.AppConstants;
import com.xx.servicecar.util.ToastUtils;
import com.xx.servicecar.view.MyPublishToBuyView;
import com.xx.servicecar.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class PublishingBuyFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener,MyPublishToBuyView {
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
    /**
     * The adapter is nulled in onDestroy; that null is what the callbacks test.
     */
    private PublishToBuyAdapter publishAdapter;
    @BindView(R.id.fl)
    FrameLayout fl;
    /**
     * page counts from 1; rows is the page size of every request.
     */
    private int page=1;
    private int rows=10;
    /**
     * The adapter shares this list object, which is only cleared and appended to, never replaced.
     */
    private List<ToBuyBean> mainCarBeanList=new ArrayList<>();

    /**
     * Takes no parameters; the arguments are an empty Bundle.
     */
    public static PublishingBuyFragment newInstance() {
        PublishingBuyFragment fragment=new PublishingBuyFragment();
        Bundle bundle=new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.refresh_listview_layout,container,false);
        ButterKnife.bind(this,view);
        initRefresh();
        return view;

    }
    private void initRefresh() {
        // The Thread only serves as a Runnable; post runs it on the UI thread once the view is
        // attached.
        swipeRefresh.post(new Thread(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(false);
            }
        }));
        swipeRefresh.setColorSchemeResources(AppConstants.colors);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setOnLoadListener(this);
         publishAdapter=new PublishToBuyAdapter(getActivity(),mainCarBeanList);
        // The value 1 is also put in the detail intent and passed to deleteMyTobuy.
        publishAdapter.setType(1);
        swipeList.setAdapter(publishAdapter);
        swipeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(getActivity(),DetailToBuyActivity.class);
                intent.putExtra("id",mainCarBeanList.get(position).id);
                intent.putExtra("type",1);
                startActivity(intent);
            }
        });
        // The first page is requested right after the wiring.
        onRefresh();
    }

    @Override
    public void onRefresh() {

        // This has no null guard, so it must only run while the views are bound.
        swipeRefresh.setRefreshing(false);
        page=1;
        getData();
    }

    @Override
    public void onLoad() {
        swipeRefresh.setLoading(false);
        // Raised before asking; getFailer can undo this if no rows came for the new page.
        page++;
        getData();
    }
    private void getData() {
        // A fresh presenter per request; it answers through this fragment's callbacks.
        new MyPublishToBuyPresenterImp(this).getPublishingTobuyList(getActivity(),page,rows);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (publishAdapter!=null) {
            publishAdapter = null;
        }
    }
    @Override
    public void getPublishMyTobuyListSuccess(List<ToBuyBean> data) {
        // Once onDestroy has dropped the adapter the screen is gone; a late answer is dropped.
        if (publishAdapter == null) {
            return;
        }
        // Page 1 replaces the rows, and later pages append to them.
        if (page==1){
            mainCarBeanList.clear();
        }
        if (data!=null&&data.size()>0){
            loadError.setVisibility(View.GONE);
            mainCarBeanList.addAll(data);
        }
        // The empty panel appears only when no rows are held at all; an empty later page leaves
        // the current rows showing.
        if (mainCarBeanList.size()==0){
            loadError.setVisibility(View.VISIBLE);
            ivNodata.setVisibility(View.GONE);
            hintTv.setText("暂时没有数据");
        }
        publishAdapter.notifyDataSetChanged();
    }

    public void soldOutob(int position){
        // position is an index into mainCarBeanList and must be in range.
        new MyPublishToBuyPresenterImp(this).soldOutTobuy(getActivity(), mainCarBeanList.get(position).id);
    }

    @Override
    public void getsoldOutTobuySuccess(Boolean data) {
        // Once onDestroy has dropped the adapter the screen is gone; a late answer is dropped.
        if (publishAdapter == null) {
            return;
        }
        ToastUtils.showToast(getActivity(), "下架成功");
        ((MyPublishToBuyActivity)getActivity()).onRefreshSelfOut();
        // After a change succeeds, the list reloads from page 1 so it matches the server.
        onRefresh();
    }

    public void deleteJob(int position){
        // position must be a valid index into mainCarBeanList.
        new MyPublishToBuyPresenterImp(this).deleteMyTobuy(getActivity(),mainCarBeanList.get(position).id,1);
    }

    @Override
    public void getDeleteSuccess(Boolean result) {
        // Once onDestroy has dropped the adapter the screen is gone; a late answer is dropped.
        if (publishAdapter == null) {
            return;
        }
        ToastUtils.showToast(getActivity(), "删除成功");
        ((MyPublishToBuyActivity)getActivity()).onRefreshSelfOut();
        onRefresh();
    }

    @Override
    public void getFailer(String msg) {
        // Once onDestroy has dropped the adapter the screen is gone; a late answer is dropped.
        if (publishAdapter == null) {
            return;
        }
        // A load-more that failed brought no rows for its page, so the next one asks for it
        // again. A failed delete leaves the page as it is.
        if (page > 1 && mainCarBeanList.size() <= (page - 1) * rows) {
            page--;
        }
        ToastUtils.showToast(getActivity(),msg);
        // msg must not be null. On an exact match with this fixed text, the host activity is
        // closed.
        if (msg.equals("您的账号在在异地登录，请重新登录")){
            getActivity().finish();
        }

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 130 reloads; other results are ignored.
        if (getActivity().RESULT_OK==resultCode&&requestCode==130){
            onRefresh();
        }
    }

}
