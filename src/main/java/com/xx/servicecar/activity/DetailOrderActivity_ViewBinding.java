// Generated code from Butter Knife. Do not modify!
package com.xx.servicecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.xx.servicecar.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class DetailOrderActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind nulls it, so calling unbind twice throws IllegalStateException.
   */
  private DetailOrderActivity target;

  /**
   * Holds the R.id.btn_deal1 view so unbind can detach its listener. view2131099905 does the same
   * for R.id.btn_deal2.
   */
  private View view2131099904;

  private View view2131099905;

  /**
   * Uses the window's decor view as the search root, so it works only after setContentView.
   */
  @UiThread
  public DetailOrderActivity_ViewBinding(DetailOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds twenty-two fields and two click targets from source. Every lookup is required, so one
   * absent id or wrong view class stops binding with an IllegalStateException naming that field.
   */
  @UiThread
  public DetailOrderActivity_ViewBinding(final DetailOrderActivity target, View source) {
    this.target = target;

    View view;
    // The first eight text fields are plain TextView lookups with no handlers.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'tvCarModel'", TextView.class);
    target.tvCarSeril = Utils.findRequiredViewAsType(source, R.id.tv_car_seril, "field 'tvCarSeril'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    // Each action button is found once as a View, cast to TextView for its field, and given a
    // listener on that same instance. The field and the click target are therefore always one
    // view.
    view = Utils.findRequiredView(source, R.id.btn_deal1, "field 'btnDeal1' and method 'onClick'");
    target.btnDeal1 = Utils.castView(view, R.id.btn_deal1, "field 'btnDeal1'", TextView.class);
    view2131099904 = view;
    // Both buttons call the same target.onClick with the clicked view, so the handler separates
    // them by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_deal2, "field 'btnDeal2' and method 'onClick'");
    target.btnDeal2 = Utils.castView(view, R.id.btn_deal2, "field 'btnDeal2'", TextView.class);
    view2131099905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are display-only and bound after the buttons. Each lookup is
    // independent, so their order does not change the result.
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvReciveName = Utils.findRequiredViewAsType(source, R.id.tv_recive_name, "field 'tvReciveName'", TextView.class);
    target.tvRecivePhone = Utils.findRequiredViewAsType(source, R.id.tv_recive_phone, "field 'tvRecivePhone'", TextView.class);
    target.tvExpectedPrice = Utils.findRequiredViewAsType(source, R.id.tv_expectedPrice, "field 'tvExpectedPrice'", TextView.class);
    target.etRefundReason = Utils.findRequiredViewAsType(source, R.id.et_refund_reason, "field 'etRefundReason'", EditText.class);
    target.tvPram = Utils.findRequiredViewAsType(source, R.id.tv_pram, "field 'tvPram'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llRefundReason = Utils.findRequiredViewAsType(source, R.id.ll_refund_reason, "field 'llRefundReason'", LinearLayout.class);
    target.llRefundFailReason = Utils.findRequiredViewAsType(source, R.id.ll_refund_fail_reason, "field 'llRefundFailReason'", LinearLayout.class);
    // etRefundReason1 is bound with TextView.class, so the view at R.id.et_refund_reason1 may be a
    // TextView or any subclass of it, such as EditText.
    target.etRefundReason1 = Utils.findRequiredViewAsType(source, R.id.et_refund_reason1, "field 'etRefundReason1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, including the two buttons, so the activity stops referencing
    // the old views.
    target.tvName = null;
    target.tvPhone = null;
    target.tvTime = null;
    target.tvCarModel = null;
    target.tvCarSeril = null;
    target.tvProjectName = null;
    target.tvOrderNum = null;
    target.tvOrderTime = null;
    target.btnDeal1 = null;
    target.btnDeal2 = null;
    target.orderStatus = null;
    target.tvAddress = null;
    target.tvReciveName = null;
    target.tvRecivePhone = null;
    target.tvExpectedPrice = null;
    target.etRefundReason = null;
    target.tvPram = null;
    target.rl = null;
    target.llBottom = null;
    target.llRefundReason = null;
    target.llRefundFailReason = null;
    target.etRefundReason1 = null;

    // The listeners hold the activity through the captured target, so they are removed before the
    // fields are dropped.
    view2131099904.setOnClickListener(null);
    view2131099904 = null;
    view2131099905.setOnClickListener(null);
    view2131099905 = null;
  }
}
