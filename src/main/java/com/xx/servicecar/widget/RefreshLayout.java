/*
 * Extends SwipeRefreshLayout and takes over the scroll listener of its first ListView child.
 * onScroll tracks whether the last row is visible, and onScrollStateChanged tracks whether the
 * user is scrolling. Both call load, which asks the listener for more only when no load or refresh
 * is running. load shows a non-selectable footer until the caller ends the load with
 * setLoading(false).
 */
package com.xx.servicecar.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Pull-to-refresh that also asks for the next page when its ListView child is scrolled to its last
 * row: once when a scroll or fling reaches the end, and again on each new drag at the end.
 */
public class RefreshLayout extends SwipeRefreshLayout implements AbsListView.OnScrollListener {
    private ListView listView;
    private final TextView footerView;
    private OnLoadListener onLoadListener;
    private boolean loading;
    private boolean atEnd;
    /**
     * Starts idle. onScroll also fires on layout and data changes, and checking this state keeps
     * those calls from starting a load.
     */
    private int scrollState = SCROLL_STATE_IDLE;

    public interface OnLoadListener {
        void onLoad();
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        footerView = new TextView(context);
        footerView.setGravity(Gravity.CENTER);
        footerView.setPadding(padding, padding, padding, padding);
        footerView.setTextColor(0xFF999999);
        footerView.setText("正在加载...");
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ListView) {
                listView = (ListView) child;
                // A ListView holds one scroll listener, so one set on it later would replace this
                // one and stop paging.
                listView.setOnScrollListener(this);
                break;
            }
        }
    }

    public void setOnLoadListener(OnLoadListener listener) {
        onLoadListener = listener;
    }

    /**
     * Shows the footer while loading; no further load starts until this is set back to false.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        if (listView == null) {
            return;
        }
        if (loading) {
            if (listView.getFooterViewsCount() == 0) {
                listView.addFooterView(footerView, null, false);
            }
        } else {
            listView.removeFooterView(footerView);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int state) {
        scrollState = state;
        if (state == SCROLL_STATE_TOUCH_SCROLL && atEnd) {
            load();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // With 15 as the first visible row, 5 visible and 20 in total, 20 ≥ 20, so the list is at
        // the end. An empty list never counts as being at the end.
        boolean end = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
        if (end && !atEnd && scrollState != SCROLL_STATE_IDLE) {
            load();
        }
        atEnd = end;
    }

    private void load() {
        if (onLoadListener != null && !loading && !isRefreshing()) {
            // Set before calling the listener so that scroll events during onLoad cannot start a
            // second load.
            setLoading(true);
            onLoadListener.onLoad();
        }
    }
}
