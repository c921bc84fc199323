// Generated code from Butter Knife. Do not modify!
package com.xx.servicecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.xx.servicecar.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class FastValuationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  private FastValuationActivity target;

  private View view2131099787;

  private View view2131099791;

  private View view2131099793;

  private View view2131099794;

  private View view2131099820;

  @UiThread
  public FastValuationActivity_ViewBinding(FastValuationActivity target) {
    // Uses the decor view as root, so binding must come after setContentView or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FastValuationActivity_ViewBinding(final FastValuationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type. The quoted name
    // appears in that error.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvDriveForm = Utils.findRequiredViewAsType(source, R.id.tv_driveForm, "field 'tvDriveForm'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvLicencedate = Utils.findRequiredViewAsType(source, R.id.tv_licencedate, "field 'tvLicencedate'", TextView.class);
    target.etMileage = Utils.findRequiredViewAsType(source, R.id.et_mileage, "field 'etMileage'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    // The clickable rows are looked up as plain views for clicks only and are not stored in the
    // activity.
    view = Utils.findRequiredView(source, R.id.rl_car_type, "method 'onClick'");
    view2131099787 = view;
    // Butter Knife's debouncing listener shares one enabled flag across all such listeners and
    // re-enables it by a post to the view. A second tap on any bound view before that post runs is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_driveForm, "method 'onClick'");
    view2131099791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_car_address, "method 'onClick'");
    view2131099793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_licencedate, "method 'onClick'");
    view2131099794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    view2131099820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FastValuationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity with no references to its views.
    target.tvType = null;
    target.tvDriveForm = null;
    target.tvAddress = null;
    target.tvLicencedate = null;
    target.etMileage = null;
    target.etPrice = null;
    target.tvResult = null;

    // Removing each listener also drops the anonymous class's captured reference to target.
    view2131099787.setOnClickListener(null);
    view2131099787 = null;
    view2131099791.setOnClickListener(null);
    view2131099791 = null;
    view2131099793.setOnClickListener(null);
    view2131099793 = null;
    view2131099794.setOnClickListener(null);
    view2131099794 = null;
    view2131099820.setOnClickListener(null);
    view2131099820 = null;
  }
}
