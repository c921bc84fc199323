// Generated code from Butter Knife. Do not modify!
package com.xx.servicecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.xx.servicecar.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds ten view fields and seven click sources into SilenceDealActivity; every click goes to the
 * activity's single onClick.
 */
public class SilenceDealActivity_ViewBinding implements Unbinder {
  private SilenceDealActivity target;

  /**
   * One handle per click view; six of the seven have no activity field, so unbind() can reach
   * their listeners only through these.
   */
  private View view2131099958;

  private View view2131099820;

  private View view2131099969;

  private View view2131099970;

  private View view2131099972;

  private View view2131099974;

  private View view2131099787;

  /**
   * Lookups start at the window's decor view; calling this before the content view is set makes
   * the first required lookup throw.
   */
  @UiThread
  public SilenceDealActivity_ViewBinding(SilenceDealActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SilenceDealActivity_ViewBinding(final SilenceDealActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException with the quoted field description if the
    // id is missing or of another type, and binding stops there with earlier fields already
    // assigned.
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.etCarNum = Utils.findRequiredViewAsType(source, R.id.et_car_num, "field 'etCarNum'", EditText.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPolice = Utils.findRequiredViewAsType(source, R.id.tv_police, "field 'tvPolice'", TextView.class);
    target.tvEventName = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'tvEventName'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // tvSelect is the only view bound as both an activity field and a click source.
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onClick'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    view2131099958 = view;
    // DebouncingOnClickListener ignores a click that arrives before the re-enable it posts has
    // run, so repeated taps on any of these views give a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A view with this id must be a ScrollView, or the cast check throws.
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    // The commit button is bound here only as a click source; the activity receives no button
    // field for it.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    view2131099820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Listener-only bindings follow: none of these views is stored on the activity.
    view = Utils.findRequiredView(source, R.id.rl_location, "method 'onClick'");
    view2131099969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_car_manage, "method 'onClick'");
    view2131099970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_event, "method 'onClick'");
    view2131099972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_deal_time, "method 'onClick'");
    view2131099974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last of the six listener-only views.
    view = Utils.findRequiredView(source, R.id.rl_car_type, "method 'onClick'");
    view2131099787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call one onClick, which must branch on the view passed in; each
        // captures the target parameter and keeps the activity reachable until unbind().
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SilenceDealActivity target = this.target;
    // A repeat unbind() throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard catches any later call.
    this.target = null;

    // The ten fields are nulled so the activity no longer references the view tree.
    target.tvCarType = null;
    target.etCarNum = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.tvPolice = null;
    target.tvEventName = null;
    target.etName = null;
    target.etPhone = null;
    target.tvSelect = null;
    target.scroll = null;

    // Each listener is removed and then its handle dropped; skipping one would leave that view
    // holding the activity.
    view2131099958.setOnClickListener(null);
    view2131099958 = null;
    view2131099820.setOnClickListener(null);
    view2131099820 = null;
    view2131099969.setOnClickListener(null);
    view2131099969 = null;
    view2131099970.setOnClickListener(null);
    view2131099970 = null;
    view2131099972.setOnClickListener(null);
    view2131099972 = null;
    view2131099974.setOnClickListener(null);
    view2131099974 = null;
    view2131099787.setOnClickListener(null);
    view2131099787 = null;
  }
}
