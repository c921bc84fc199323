// Generated code from Butter Knife. Do not modify!
package com.xx.servicecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.xx.servicecar.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Sets AddToBuyActivity's view fields from the views under a root view and sends clicks on eight
 * rows and the commit button to the activity's onClick; unbind clears both.
 */
public class AddToBuyActivity_ViewBinding implements Unbinder {
  private AddToBuyActivity target;

  /**
   * Each of these nine fields keeps one click source so unbind can remove its listener; the first
   * is btn_commit, the rest are the rl_ rows in the order they are bound.
   */
  private View view2131099820;

  private View view2131099787;

  private View view2131099793;

  private View view2131099851;

  private View view2131099849;

  private View view2131099847;

  private View view2131099809;

  private View view2131099853;

  private View view2131099855;

  @UiThread
  public AddToBuyActivity_ViewBinding(AddToBuyActivity target) {
    // Binds under the window's decor view, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddToBuyActivity_ViewBinding(final AddToBuyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view is not of the
    // given class, naming the field from the quoted text.
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    // etYears is looked up as a TextView, so the layout view only has to be a TextView or a
    // subclass; etFuelWay below is the same.
    target.etYears = Utils.findRequiredViewAsType(source, R.id.et_years, "field 'etYears'", TextView.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tvUserType'", TextView.class);
    target.etMeter = Utils.findRequiredViewAsType(source, R.id.et_meter, "field 'etMeter'", EditText.class);
    // btn_commit is both a field and a click source: it is found once as a plain View, then
    // castView checks it is a Button for the field while the untyped reference keeps the listener.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131099820 = view;
    // The debounced listener drops a click that comes before its posted re-enable runs, so a fast
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDriveformType = Utils.findRequiredViewAsType(source, R.id.tv_driveform_type, "field 'tvDriveformType'", TextView.class);
    target.tvBuyMethod = Utils.findRequiredViewAsType(source, R.id.tv_buy_method, "field 'tvBuyMethod'", TextView.class);
    target.etFuelWay = Utils.findRequiredViewAsType(source, R.id.et_fuelWay, "field 'etFuelWay'", TextView.class);
    target.etMali = Utils.findRequiredViewAsType(source, R.id.et_mali, "field 'etMali'", EditText.class);
    target.etZhou = Utils.findRequiredViewAsType(source, R.id.et_zhou, "field 'etZhou'", EditText.class);
    target.tvPaifang = Utils.findRequiredViewAsType(source, R.id.tv_paifang, "field 'tvPaifang'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The eight rows are bound only for clicks; the activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.rl_car_type, "method 'onClick'");
    view2131099787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every source calls the same onClick, so the activity tells them apart only by the view
        // passed in.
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
    view = Utils.findRequiredView(source, R.id.rl_user_type, "method 'onClick'");
    view2131099851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_buy_method, "method 'onClick'");
    view2131099849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_buyCaryears, "method 'onClick'");
    view2131099847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fuelWay, "method 'onClick'");
    view2131099809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_driveform_type, "method 'onClick'");
    view2131099853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_paifang, "method 'onClick'");
    view2131099855 = view;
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
    AddToBuyActivity target = this.target;
    // Throws on a second unbind, since the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCarType = null;
    target.etYears = null;
    target.etWeight = null;
    target.etPrice = null;
    target.tvUserType = null;
    target.etMeter = null;
    // btnCommit is nulled here like the other fields; its listener is removed below through the
    // separately kept reference.
    target.btnCommit = null;
    target.tvDriveformType = null;
    target.tvBuyMethod = null;
    target.etFuelWay = null;
    target.etMali = null;
    target.etZhou = null;
    target.tvPaifang = null;
    target.tvAddress = null;

    // Listeners go last; each captured the activity, so leaving them on would let a surviving view
    // keep the activity reachable.
    view2131099820.setOnClickListener(null);
    view2131099820 = null;
    view2131099787.setOnClickListener(null);
    view2131099787 = null;
    view2131099793.setOnClickListener(null);
    view2131099793 = null;
    view2131099851.setOnClickListener(null);
    view2131099851 = null;
    view2131099849.setOnClickListener(null);
    view2131099849 = null;
    view2131099847.setOnClickListener(null);
    view2131099847 = null;
    view2131099809.setOnClickListener(null);
    view2131099809 = null;
    view2131099853.setOnClickListener(null);
    view2131099853 = null;
    view2131099855.setOnClickListener(null);
    view2131099855 = null;
  }
}
