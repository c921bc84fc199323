/*
 * Binds four views of MyCollectActivity from a root view by ID when constructed, and clears them
 * again in unbind, after which this binder cannot be used again.
 */
package com.xx.servicecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xx.servicecar.R;
import com.xx.servicecar.widget.RefreshLayout;

public class MyCollectActivity_ViewBinding<T extends MyCollectActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyCollectActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when source has no view with that ID or the view is not of the given
    // class; the quoted field name is used in that error.
    target.swipeList = Utils.findRequiredViewAsType(source, R.id.swipe_list, "field 'swipeList'", ListView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", RefreshLayout.class);
    target.loadError = Utils.findRequiredViewAsType(source, R.id.load_error, "field 'loadError'", LinearLayout.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so calling it twice throws rather than doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeList = null;
    target.swipeRefresh = null;
    target.loadError = null;
    target.fl = null;

    this.target = null;
  }
}
