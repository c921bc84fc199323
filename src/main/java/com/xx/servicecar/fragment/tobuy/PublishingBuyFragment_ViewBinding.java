/*
 * Binds PublishingBuyFragment's six view fields, the frame layout fl included, to views found by
 * id in the inflated layout, and nulls them on unbind. A missing or wrongly typed view makes the
 * bind fail, with the quoted field name in the error text.
 */
package com.xx.servicecar.fragment.tobuy;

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

public class PublishingBuyFragment_ViewBinding<T extends PublishingBuyFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PublishingBuyFragment_ViewBinding(T target, View source) {
    // The target is kept so that unbind can clear the same fragment's fields.
    this.target = target;

    target.swipeList = Utils.findRequiredViewAsType(source, R.id.swipe_list, "field 'swipeList'", ListView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", RefreshLayout.class);
    target.ivNodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'ivNodata'", ImageView.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
    target.loadError = Utils.findRequiredViewAsType(source, R.id.load_error, "field 'loadError'", LinearLayout.class);
    // fl is bound like the others, so the layout must contain R.id.fl as a FrameLayout.
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeList = null;
    target.swipeRefresh = null;
    target.ivNodata = null;
    target.hintTv = null;
    target.loadError = null;
    target.fl = null;

    // Dropping target is what makes any later unbind call fail.
    this.target = null;
  }
}
