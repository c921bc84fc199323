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
import com.xx.servicecar.widget.CanDragProgressTwoView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the rental form's text inputs, two CanDragProgressTwoView widgets and three click sources
 * into ServiceRentActivity, routing all clicks to its onClick.
 */
public class ServiceRentActivity_ViewBinding implements Unbinder {
  private ServiceRentActivity target;

  /**
   * Handle for the commit button's listener, kept apart from target.btnCommit so it survives the
   * nulling in unbind().
   */
  private View view2131099820;

  /**
   * This handle and the next one belong to views that have no activity field, so they alone let
   * unbind() detach those listeners.
   */
  private View view2131099787;

  private View view2131099793;

  /**
   * Roots the lookups at the window's decor view, so the content view must be in place first.
   */
  @UiThread
  public ServiceRentActivity_ViewBinding(ServiceRentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceRentActivity_ViewBinding(final ServiceRentActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // is not the requested type; the first failure stops binding and leaves earlier fields set.
    target.etCarMil = Utils.findRequiredViewAsType(source, R.id.et_car_mil, "field 'etCarMil'", EditText.class);
    target.etCarNum = Utils.findRequiredViewAsType(source, R.id.et_car_num, "field 'etCarNum'", EditText.class);
    target.etDownPaymentAbility = Utils.findRequiredViewAsType(source, R.id.et_downpaymentability, "field 'etDownPaymentAbility'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // The commit button is stored both as btnCommit and as a click source, from a single lookup.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131099820 = view;
    // Debouncing keeps a quick double tap on commit from reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both progress widgets must exist as CanDragProgressTwoView; a plain view with the same id
    // fails the type check.
    target.candrag = Utils.findRequiredViewAsType(source, R.id.candrag, "field 'candrag'", CanDragProgressTwoView.class);
    target.candrag2 = Utils.findRequiredViewAsType(source, R.id.candrag2, "field 'candrag2'", CanDragProgressTwoView.class);
    // Only a listener is attached here; the view is not kept on the activity.
    view = Utils.findRequiredView(source, R.id.rl_car_type, "method 'onClick'");
    view2131099787 = view;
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
        // Each listener holds the final target parameter, so it keeps the activity alive until
        // unbind() removes it.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceRentActivity target = this.target;
    // Throws if unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all eleven view fields so the activity stops referencing the view tree.
    target.etCarMil = null;
    target.etCarNum = null;
    target.etDownPaymentAbility = null;
    target.etName = null;
    target.etPrice = null;
    target.etPhone = null;
    target.tvAddress = null;
    target.tvType = null;
    target.btnCommit = null;
    target.candrag = null;
    target.candrag2 = null;

    // Listener removal goes through the handles, because two of these views were never activity
    // fields.
    view2131099820.setOnClickListener(null);
    view2131099820 = null;
    view2131099787.setOnClickListener(null);
    view2131099787 = null;
    view2131099793.setOnClickListener(null);
    view2131099793 = null;
  }
}
