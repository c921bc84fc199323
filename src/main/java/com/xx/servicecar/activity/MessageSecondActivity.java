/*
 * Lists the messages of one category, named by the "type" and "title" intent extras.
 * Pull-to-refresh goes back to page 1, and load-more asks for the next page of rows items.
 * messageBeanList is the one list the adapter holds, so each result either clears and fills it or
 * appends to it, then notifies the adapter. deleteData takes a list position, picks which id to
 * delete by type, and asks for confirmation; a successful delete refreshes from page 1. Every
 * request goes through a new MessageListDataPresenterImp, and any successful load sets RESULT_OK
 * so the category screen reloads.
 */
package com.xx.servicecar.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xx.servicecar.R;
import com.xx.servicecar.adapter.MessageAdapter;
import com.xx.servicecar.model.MessageBean;
import com.xx.servicecar.presenter.MessageListDataPresenterImp;
import com.xx.servicecar.util.AppConstants;
import com.xx.servicecar.util.ToastUtils;
import com.xx.servicecar.view.MessageListDataView;
import com.xx.servicecar.widget.LoadDialog;
import com.xx.servicecar.widget.NormalPopupwindow;
import com.xx.servicecar.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MessageSecondActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener, MessageListDataView {
    @BindView(R.id.swipe_list)
    ListView swipeList;
    @BindView(R.id.swipeRefresh)
    RefreshLayout swipeRefresh;
    @BindView(R.id.load_error)
    LinearLayout loadError;
    @BindView(R.id.fl)
    FrameLayout fl;
    private NormalPopupwindow normalPopupwindow;

    /**
     * Given to the adapter once and only changed in place, never reassigned, so the adapter always
     * shows its current contents.
     */
    private ArrayList<MessageBean> messageBeanList = new ArrayList<>();
    private MessageAdapter messageAdapter;
    private String type;
    @BindView(R.id.iv_nodata)
    ImageView ivNodata;
    @BindView(R.id.hint_tv)
    TextView hintTv;

    /**
     * page starts at 1 and rows is the page size. With rows 10, page 3 covers items 21 to 30.
     */
    private int page = 1, rows = 10;

    @Override
    public void setUI(Bundle savedInstanceState) {
        setContentView(R.layout.refresh_listview_layout);
        ButterKnife.bind(this);

        initRefresh();
        setTitle(getIntent().getStringExtra("title"));
        type = getIntent().getStringExtra("type");
        messageAdapter = new MessageAdapter(this, messageBeanList);
        // The type is set before any data arrives, so the adapter knows the category from the
        // first row.
        messageAdapter.setType(type);
        swipeList.setAdapter(messageAdapter);
        getData();


    }

    private void initRefresh() {
        // The Runnable is only wrapped in a Thread object; no thread is started. Its run() is
        // posted to the view's queue and executes on the UI thread.
        swipeRefresh.post(new Thread(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(false);

            }
        }));
        swipeRefresh.setColorSchemeResources(AppConstants.colors);
        // The activity handles both gestures: onRefresh for pull-down and onLoad for load-more.
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setOnLoadListener(this);

    }

    public void deleteData(final int position) {

        long deleteId;
        // System messages are deleted by msgUserRelId and all others by id. The same type test
        // later picks which presenter call to make.
        if (type.equals("systemMessage")) {
            deleteId = messageBeanList.get(position).msgUserRelId;
        } else {
            deleteId = messageBeanList.get(position).id;
        }


        if (normalPopupwindow == null) {
            View v = LayoutInflater.from(MessageSecondActivity.this).inflate(R.layout.normal_pop, null);
            normalPopupwindow = new NormalPopupwindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            normalPopupwindow.setCancelListener(new NormalPopupwindow.CancleListener() {
                @Override
                public void CancleListener() {
                    normalPopupwindow.dismiss();
                }
            });
        }
        // Copied into a final local so the anonymous OK listener can capture it.
        final long finalDeleteId = deleteId;
        // Replaced on each call so the confirmation deletes the row chosen this time.
        normalPopupwindow.setOkListener(new NormalPopupwindow.OkListener() {
            @Override
            public void okListener() {
                LoadDialog.show(MessageSecondActivity.this, "正在删除...");
                if (type.equals("systemMessage")) {
                    new MessageListDataPresenterImp(MessageSecondActivity.this).deleteSystemMessage(MessageSecondActivity.this, finalDeleteId);
                } else {
                    new MessageListDataPresenterImp(MessageSecondActivity.this).deleteMessage(MessageSecondActivity.this, finalDeleteId);
                }

                normalPopupwindow.dismiss();
            }
        });

        normalPopupwindow.showAtLocation(fl, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onRefresh() {
        // The spinner is hidden at once. With page back at 1, the next successful load clears the
        // list before adding rows.
        swipeRefresh.setRefreshing(false);
        page = 1;
        getData();
    }


    @Override
    public void onLoad() {
        swipeRefresh.setLoading(false);
        // page is advanced before the request. A later page with no data keeps the current rows;
        // a failed one is taken back in Failur.
        page++;
        getData();
    }

    /**
     * First load, refresh and load-more all share this call; only page differs between them.
     */
    private void getData() {
        new MessageListDataPresenterImp(MessageSecondActivity.this).getMessageListData(MessageSecondActivity.this, page, rows, type);
    }

    @Override
    public void getMessageSystemListDataSuccess(List<MessageBean> messageBeanLists) {
        // Set on any successful load, even an empty one.
        setResult(RESULT_OK);
        if (messageBeanLists != null && messageBeanLists.size() > 0) {
            loadError.setVisibility(View.GONE);
            // Page 1 replaces the list, and later pages append to it.
            if (page == 1) {
                messageBeanList.clear();
            }
            messageBeanList.addAll(messageBeanLists);
            messageAdapter.notifyDataSetChanged();

        } else if (page == 1) {
            // a refreshed first page without data empties the list
            messageBeanList.clear();
            messageAdapter.notifyDataSetChanged();
        }
        // Reached after either branch. For example, an empty first page clears the list, and this
        // then shows the no-message placeholder.
        if (messageBeanList.size() == 0) {
            loadError.setVisibility(View.VISIBLE);
            ivNodata.setImageResource(R.mipmap.icon_no_message);
            hintTv.setText("暂时没有消息");
        }

    }

    @Override
    public void getDeleteSuccess(Boolean result) {
        LoadDialog.dismiss(this);
        ToastUtils.showToast(MessageSecondActivity.this, "删除成功");
        // Reloads from page 1 so the deleted row disappears.
        onRefresh();
    }

    @Override
    public void Failur(String msg) {
        LoadDialog.dismiss(this);
        // A load-more page that brought no rows goes back a page, so the next load-more asks for it
        // again. A failed delete leaves page alone once that page's rows are listed.
        if (page > 1 && messageBeanList.size() <= (page - 1) * rows) {
            page--;
        }
        ToastUtils.showToast(MessageSecondActivity.this, msg);
        // Same signed-in-elsewhere text the category screen checks. Returning RESULT_OK hands
        // control back to it.
        if (msg.equals("您的账号在在异地登录，请重新登录")) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
