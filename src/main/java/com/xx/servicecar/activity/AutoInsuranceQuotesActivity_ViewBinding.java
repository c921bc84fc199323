// Generated code from Butter Knife. Do not modify!
package com.xx.servicecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.xx.servicecar.R;
import com.xx.servicecar.widget.CanDragProgressTwoView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Sets AutoInsuranceQuotesActivity's seventeen view fields from the views under a root view and
 * sends clicks on seven rows and the commit button to the activity's onClick; unbind clears both.
 */
public class AutoInsuranceQuotesActivity_ViewBinding implements Unbinder {
  private AutoInsuranceQuotesActivity target;

  /**
   * These eight fields keep the click sources, btn_commit first and then the rl_ rows in binding
   * order, so unbind can remove each listener.
   */
  private View view2131099820;

  private View view2131099787;

  private View view2131099825;

  private View view2131099829;

  private View view2131099827;

  private View view2131099823;

  private View view2131099831;

  private View view2131099793;

  @UiThread
  public AutoInsuranceQuotesActivity_ViewBinding(AutoInsuranceQuotesActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root for views that live under something other than the decor view.
   */
  @UiThread
  public AutoInsuranceQuotesActivity_ViewBinding(final AutoInsuranceQuotesActivity target,
      View source) {
    // Binding runs in source order and stops at the first required view that is missing or of the
    // wrong class, which throws with the quoted field name.
    this.target = target;

    View view;
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.tvInsuranceType = Utils.findRequiredViewAsType(source, R.id.tv_insurance_type, "field 'tvInsuranceType'", TextView.class);
    target.etCarNum = Utils.findRequiredViewAsType(source, R.id.et_car_num, "field 'etCarNum'", EditText.class);
    target.tvInsuranceCompany = Utils.findRequiredViewAsType(source, R.id.tv_insurance_company, "field 'tvInsuranceCompany'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // btn_commit is looked up once as a View; castView checks it is a Button for btnCommit, and
    // the same reference gets the click listener.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131099820 = view;
    // The debouncing listener drops a click that arrives before its posted re-enable has run, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvInsuranceMethod = Utils.findRequiredViewAsType(source, R.id.tv_insurance_method, "field 'tvInsuranceMethod'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // candrag and candrag2 must be CanDragProgressTwoView instances in the layout, or the cast
    // check throws.
    target.candrag = Utils.findRequiredViewAsType(source, R.id.candrag, "field 'candrag'", CanDragProgressTwoView.class);
    target.candrag2 = Utils.findRequiredViewAsType(source, R.id.candrag2, "field 'candrag2'", CanDragProgressTwoView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.rlDownpaymentability = Utils.findRequiredViewAsType(source, R.id.rl_downpaymentability, "field 'rlDownpaymentability'", RelativeLayout.class);
    target.etDownPaymentAbility = Utils.findRequiredViewAsType(source, R.id.et_downpaymentability, "field 'etDownPaymentAbility'", EditText.class);
    // The seven rows below are bound only for clicks, with no activity field.
    view = Utils.findRequiredView(source, R.id.rl_car_type, "method 'onClick'");
    view2131099787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each source calls the same onClick; the clicked view passed in is the only way the
        // activity can tell them apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_car_pic, "method 'onClick'");
    view2131099825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_insurance_type, "method 'onClick'");
    view2131099829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_insurance_company, "method 'onClick'");
    view2131099827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_car_time, "method 'onClick'");
    view2131099823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_insurance_method, "method 'onClick'");
    view2131099831 = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoInsuranceQuotesActivity target = this.target;
    // A second unbind throws, since the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the activity lives on.
    target.tvCarType = null;
    target.ivPicture = null;
    target.tvInsuranceType = null;
    target.etCarNum = null;
    target.tvInsuranceCompany = null;
    target.etName = null;
    target.etPhone = null;
    target.btnCommit = null;
    target.tvInsuranceMethod = null;
    target.ll = null;
    target.candrag = null;
    target.candrag2 = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.tvHint = null;
    target.rlDownpaymentability = null;
    target.etDownPaymentAbility = null;

    // Each listener captured the activity, so removing them keeps a surviving view from holding
    // it; the kept references are then cleared.
    view2131099820.setOnClickListener(null);
    view2131099820 = null;
    view2131099787.setOnClickListener(null);
    view2131099787 = null;
    view2131099825.setOnClickListener(null);
    view2131099825 = null;
    view2131099829.setOnClickListener(null);
    view2131099829 = null;
    view2131099827.setOnClickListener(null);
    view2131099827 = null;
    view2131099823.setOnClickListener(null);
    view2131099823 = null;
    view2131099831.setOnClickListener(null);
    view2131099831 = null;
    view2131099793.setOnClickListener(null);
    view2131099793 = null;
  }
}
