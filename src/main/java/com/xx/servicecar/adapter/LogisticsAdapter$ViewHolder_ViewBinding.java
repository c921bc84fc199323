/*
 * Binds and releases the nine views of a logistics row holder. The constructor looks up each
 * required view id inside the given row view, casts it to the declared type and stores it on the
 * holder. unbind nulls those same fields and drops the holder reference. The constructor must run
 * first, and unbind works only once: a second call throws IllegalStateException.
 */
package com.xx.servicecar.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xx.servicecar.R;

public class LogisticsAdapter$ViewHolder_ViewBinding<T extends LogisticsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LogisticsAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception carrying the quoted field description if the row layout
    // lacks the id or the view has another type, so layout and holder must stay in step.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvApplyName = Utils.findRequiredViewAsType(source, R.id.tv_apply_name, "field 'tvApplyName'", TextView.class);
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
    target.tvConnectName = Utils.findRequiredViewAsType(source, R.id.tv_connect_name, "field 'tvConnectName'", TextView.class);
    target.tvConnectPhone = Utils.findRequiredViewAsType(source, R.id.tv_connect_phone, "field 'tvConnectPhone'", TextView.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    target.tvcar_starttime = Utils.findRequiredViewAsType(source, R.id.tv_car_starttime, "field 'tvcar_starttime'", TextView.class);
    target.tvLogistDes = Utils.findRequiredViewAsType(source, R.id.tv_logist_des, "field 'tvLogistDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the fields were already released, and the check turns a repeated call
    // into an error instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.tvApplyName = null;
    target.tvApplyTime = null;
    target.tvConnectName = null;
    target.tvConnectPhone = null;
    target.tvStartAddress = null;
    target.tvEndAddress = null;
    target.tvcar_starttime = null;
    target.tvLogistDes = null;

    // Dropping the reference is what arms the check above for any later unbind call.
    this.target = null;
  }
}
