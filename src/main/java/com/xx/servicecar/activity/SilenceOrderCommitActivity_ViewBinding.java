// Generated code from Butter Knife. Do not modify!
package com.xx.servicecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.xx.servicecar.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds ten TextView fields and the commit button into SilenceOrderCommitActivity, with the button
 * as the only click source routed to onClick.
 */
public class SilenceOrderCommitActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind() runs; its null state is what makes a second unbind() throw.
   */
  private SilenceOrderCommitActivity target;

  /**
   * A second reference to the commit button, kept so unbind() can remove its listener after
   * btnCommit is nulled.
   */
  private View view2131099820;

  /**
   * Roots the lookups at the window's decor view, so this must run after the content view is set.
   */
  @UiThread
  public SilenceOrderCommitActivity_ViewBinding(SilenceOrderCommitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SilenceOrderCommitActivity_ViewBinding(final SilenceOrderCommitActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if its id is missing or
    // is not a TextView; assignments made before the failure stay in place.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'tvCarModel'", TextView.class);
    target.tvCarSeril = Utils.findRequiredViewAsType(source, R.id.tv_car_seril, "field 'tvCarSeril'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvExpectedPrice = Utils.findRequiredViewAsType(source, R.id.tv_expectedPrice, "field 'tvExpectedPrice'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    // One lookup serves both btnCommit and the listener, and the description names both so a
    // failure reports either use.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131099820 = view;
    // Debouncing drops a second tap that arrives while the first is still being handled, so
    // repeated taps on commit reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Holds the final constructor parameter, so the activity stays referenced until unbind()
        // clears the listener.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SilenceOrderCommitActivity target = this.target;
    // A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every bound view from the activity.
    target.tvName = null;
    target.tvPhone = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.tvCarModel = null;
    target.tvCarSeril = null;
    target.tvProjectName = null;
    target.tvOrderNum = null;
    target.tvExpectedPrice = null;
    target.tvOrderTime = null;
    target.btnCommit = null;

    // Detaching the listener breaks the button's hold on the activity.
    view2131099820.setOnClickListener(null);
    view2131099820 = null;
  }
}
