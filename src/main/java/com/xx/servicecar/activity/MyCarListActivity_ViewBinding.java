/*
 * Binds the six views of MyCarListActivity's list layout to its fields and sends taps on the
 * title's right-hand text to its onClick. unbind reverses this: it nulls those fields, detaches
 * the click listener and drops the activity, and it throws if called a second time. The title view
 * is kept in titleRightView because the activity has no field for it, and unbind needs it to
 * remove the listener.
 */
package com.xx.servicecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xx.servicecar.R;
import com.xx.servicecar.widget.RefreshLayout;

public class MyCarListActivity_ViewBinding<T extends MyCarListActivity> implements Unbinder {
    protected T target;

    private View titleRightView;

    /**
     * Runs on the main thread. Any id missing from source, or bound to a view of another class,
     * fails here with an exception naming the field or method.
     */
    @UiThread
    public MyCarListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.swipeList = Utils.findRequiredViewAsType(source, R.id.swipe_list, "field 'swipeList'", ListView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", RefreshLayout.class);
        target.loadError = Utils.findRequiredViewAsType(source, R.id.load_error, "field 'loadError'", LinearLayout.class);
        target.ivNodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'ivNodata'", ImageView.class);
        target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
        View view = Utils.findRequiredView(source, R.id.tv_title_Right, "method 'onClick'");
        titleRightView = view;
        // Debouncing ignores a second tap that arrives before the first has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.swipeList = null;
        target.swipeRefresh = null;
        target.loadError = null;
        target.ivNodata = null;
        target.hintTv = null;
        target.fl = null;

        // Removing the listener ends the view's reference to the activity through it.
        titleRightView.setOnClickListener(null);
        titleRightView = null;

        this.target = null;
    }
}
