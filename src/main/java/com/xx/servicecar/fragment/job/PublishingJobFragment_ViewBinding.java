/*
 * Connects PublishingJobFragment's five bound view fields to views found by ID in the inflated
 * layout, and clears them on unbind. Each field is filled with findRequiredViewAsType, which fails
 * if the ID is absent or the view has a different type. unbind nulls the fields and the stored
 * target, so a second unbind throws IllegalStateException.
 */
package com.xx.servicecar.fragment.job;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xx.servicecar.R;
import com.xx.servicecar.widget.RefreshLayout;

public class PublishingJobFragment_ViewBinding<T extends PublishingJobFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PublishingJobFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name appears in the error message if this lookup fails.
    target.swipeList = Utils.findRequiredViewAsType(source, R.id.swipe_list, "field 'swipeList'", ListView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", RefreshLayout.class);
    target.ivNodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'ivNodata'", ImageView.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
    target.loadError = Utils.findRequiredViewAsType(source, R.id.load_error, "field 'loadError'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeList = null;
    target.swipeRefresh = null;
    target.ivNodata = null;
    target.hintTv = null;
    target.loadError = null;

    // Clearing target is what lets the check in unbind reject a second call.
    this.target = null;
  }
}
