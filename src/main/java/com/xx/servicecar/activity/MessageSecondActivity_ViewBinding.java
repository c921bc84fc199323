/*
 * Fills the six view fields of a MessageSecondActivity and clears them again. The constructor
 * looks up each field's view by id in source and casts it to the field's type. The string passed
 * with each lookup names the field. unbind sets every field, and the binding's own target, back to
 * null.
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
import butterknife.internal.Utils;

import com.xx.servicecar.R;
import com.xx.servicecar.widget.RefreshLayout;

public class MessageSecondActivity_ViewBinding<T extends MessageSecondActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public MessageSecondActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.swipeList = Utils.findRequiredViewAsType(source, R.id.swipe_list, "field 'swipeList'", ListView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", RefreshLayout.class);
    target.loadError = Utils.findRequiredViewAsType(source, R.id.load_error, "field 'loadError'", LinearLayout.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.ivNodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'ivNodata'", ImageView.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeList = null;
    target.swipeRefresh = null;
    target.loadError = null;
    target.fl = null;
    target.ivNodata = null;
    target.hintTv = null;

    this.target = null;
  }
}
