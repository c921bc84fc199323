/*
 * Binds and releases the five text views of a published-job row holder. The constructor finds and
 * casts each required view in the row and stores it on the holder. unbind nulls the fields and the
 * holder reference, and a second unbind throws IllegalStateException.
 */
package com.xx.servicecar.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xx.servicecar.R;

public class PublishJobAdapter$ViewHolder_ViewBinding<T extends PublishJobAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PublishJobAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup fails with an exception quoting the field name if the id is absent or the view is
    // not a TextView, even though two of these fields act as buttons.
    target.tvConectName = Utils.findRequiredViewAsType(source, R.id.tv_conect_name, "field 'tvConectName'", TextView.class);
    target.tvConectPhone = Utils.findRequiredViewAsType(source, R.id.tv_conect_phone, "field 'tvConectPhone'", TextView.class);
    target.btnDeal1 = Utils.findRequiredViewAsType(source, R.id.btn_deal1, "field 'btnDeal1'", TextView.class);
    target.btnDeal2 = Utils.findRequiredViewAsType(source, R.id.btn_deal2, "field 'btnDeal2'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks bindings that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvConectName = null;
    target.tvConectPhone = null;
    target.btnDeal1 = null;
    target.btnDeal2 = null;
    target.tvTime = null;

    this.target = null;
  }
}
