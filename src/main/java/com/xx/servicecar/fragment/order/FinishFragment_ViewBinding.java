/*
 * Sets the five view fields of a FinishFragment from an inflated layout, and clears them again in
 * unbind. The constructor looks each field up by its resource id. unbind can run once per binding;
 * a second call throws.
 */
package com.xx.servicecar.fragment.order;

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

public class FinishFragment_ViewBinding<T extends FinishFragment> implements Unbinder {
  /**
   * Held until unbind, which sets it to null to mark the binding as cleared.
   */
  protected T target;

  @UiThread
  public FinishFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has a different
    // class; the quoted field name goes into that error message.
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
    // A second unbind lands here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeList = null;
    target.swipeRefresh = null;
    target.ivNodata = null;
    target.hintTv = null;
    target.loadError = null;

    // Drops the fragment reference so the binding no longer keeps it alive.
    this.target = null;
  }
}
