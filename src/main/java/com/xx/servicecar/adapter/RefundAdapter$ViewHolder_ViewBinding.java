/*
 * Binds and releases the three text views of a refund row holder. The constructor finds, casts and
 * stores each required view. unbind nulls them and the holder reference, and a second call throws
 * IllegalStateException.
 */
package com.xx.servicecar.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xx.servicecar.R;

public class RefundAdapter$ViewHolder_ViewBinding<T extends RefundAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RefundAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup fails with an exception naming this field if the layout lacks the id or the view
    // is not a TextView.
    target.tvRefundType = Utils.findRequiredViewAsType(source, R.id.tv_refund_type, "field 'tvRefundType'", TextView.class);
    target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
    target.tvRefundHint = Utils.findRequiredViewAsType(source, R.id.tv_refund_hint, "field 'tvRefundHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null check turns a repeated unbind into an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRefundType = null;
    target.tvRefundReason = null;
    target.tvRefundHint = null;

    this.target = null;
  }
}
