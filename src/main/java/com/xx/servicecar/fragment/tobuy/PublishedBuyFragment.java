/*
 * Shows a paged list of ToBuyBean rows loaded through
 * MyPublishToBuyPresenterImp.getPublishedTobuyList. Pull-to-refresh reloads page 1, and load-more
 * asks for the next page. Results and failures come back through the MyPublishToBuyView callbacks,
 * which update maincarList, the list the adapter draws, and then refresh the adapter. The page
 * counter is shared state: onRefresh resets it, onLoad raises it before asking, and getFailer may
 * step it back. Tapping a row opens DetailToBuyActivity, and deleteJob removes an entry and then
 * reloads page 1.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xx.servicecar.R;
import com.xx.servicecar.activity.DetailToBuyActivity;
import com.xx.servicecar.adapter.PublishToBuyAdapter;
import com.xx.servicecar.model.ToBuyBean;
import com.xx.servicecar.presenter.MyPublishToBuyPresenterImp;
import com.xx.servicecar.util.AppConstants;
import com.xx.servicecar.util.ToastUtils;
import com.xx.servicecar.view.MyPublishToBuyView;
import com.xx.servicecar.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class PublishedBuyFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener,MyPublishToBuyView {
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
     * page counts from 1; rows is the page size sent with every request.
     */
    private int page=1;
    private int rows=10;
    /**
     * The adapter holds this same list object, and the code only clears and appends to it, so
     * notifyDataSetChanged is enough to redraw.
     */
    private List<ToBuyBean> maincarList=new ArrayList<>();
    private PublishToBuyAdapter publishAdapter;
    /**
     * Takes no parameters; the arguments are an empty Bundle.
     */
    public static PublishedBuyFragment newInstance() {
        PublishedBuyFragment fragment=new PublishedBuyFragment();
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
        // The Thread is only used as a Runnable: post runs its run() on the UI thread after the
        // view is attached, and no new thread starts.
        swipeRefresh.post(new Thread(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(false);
            }
        }));
        swipeRefresh.setColorSchemeResources(AppConstants.colors);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setOnLoadListener(this);
        publishAdapter=new PublishToBuyAdapter(getActivity(),maincarList);
        // The same value 2 goes to the adapter, the detail intent and deleteMyTobuy; the
        // publishing list uses 1 in each of these places.
        publishAdapter.setType(2);
        swipeList.setAdapter(publishAdapter);
        swipeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(getActivity(),DetailToBuyActivity.class);
                intent.putExtra("id",maincarList.get(position).id);
                intent.putExtra("type",2);
                startActivity(intent);
            }
        });
        // The first load starts as soon as the views and listeners are wired.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The reload is skipped while the view fields are unbound, for example after the binding's
        // unbind has cleared them.
        if (swipeRefresh!=null){
            swipeRefresh.setRefreshing(false);
            page=1;
            getData();
        }
    }

    @Override
    public void onLoad() {
        swipeRefresh.setLoading(false);
        // The page is raised before asking: after page 1, load-more asks for page 2. getFailer can
        // take it back down if that page never arrived.
        page++;
        getData();
    }
    private void getData() {
        // A new presenter is made per request, and it answers through this fragment's view
        // callbacks.
        new MyPublishToBuyPresenterImp(this).getPublishedTobuyList(getActivity(),page,rows);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null adapter is the teardown marker that every callback checks.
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
            maincarList.clear();
        }
        if (data!=null&&data.size()>0){
            loadError.setVisibility(View.GONE);
            maincarList.addAll(data);
        }
        // A refresh that returns nothing shows the load_error panel with the icon hidden and a
        // hint. An empty later page keeps the current rows and leaves the panel as it was.
        if (maincarList.size()==0){
            loadError.setVisibility(View.VISIBLE);
            ivNodata.setVisibility(View.GONE);
            hintTv.setText("暂时没有数据");
        }
        publishAdapter.notifyDataSetChanged();

    }

    public void deleteJob(int position){
        // position is an index into maincarList and must be in range.
        new MyPublishToBuyPresenterImp(this).deleteMyTobuy(getActivity(),maincarList.get(position).id,2);
    }
    /**
     * Left empty; this fragment only starts list loads and deletes.
     */
    @Override
    public void getsoldOutTobuySuccess(Boolean data) {

    }

    @Override
    public void getDeleteSuccess(Boolean result) {
        // Once onDestroy has dropped the adapter the screen is gone; a late answer is dropped.
        if (publishAdapter == null) {
            return;
        }
        ToastUtils.showToast(getActivity(), "删除成功");
        // The list reloads from page 1 so the removed row disappears.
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
        if (page > 1 && maincarList.size() <= (page - 1) * rows) {
            page--;
        }
        ToastUtils.showToast(getActivity(),msg);
        // msg must not be null. On an exact match with this fixed server text, the host activity
        // is closed.
        if (msg.equals("您的账号在在异地登录，请重新登录")){
            getActivity().finish();
        }

    }
}
