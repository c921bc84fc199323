/*
 * Connects the views of the buy-detail layout to fields on a DetailToBuyActivity and sends clicks
 * on the call-phone row to the activity's onClick. The constructor must run on the UI thread after
 * the layout is in place, because each lookup reads the given source view. unbind undoes this
 * work: it nulls every bound field, removes the click listener and drops the target. Calling
 * unbind a second time throws IllegalStateException.
 */
package com.xx.servicecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xx.servicecar.R;

public class DetailToBuyActivity_ViewBinding<T extends DetailToBuyActivity> implements Unbinder {
  /**
   * This stays non-null until unbind runs, and unbind checks it to detect a second call.
   */
  protected T target;

  /**
   * This keeps the call-phone view apart from target.btnCallphone, so unbind can still remove the
   * listener after it has nulled that field.
   */
  private View btnCallphoneView;

  @UiThread
  public DetailToBuyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tvUserType'", TextView.class);
    target.tvMeter = Utils.findRequiredViewAsType(source, R.id.tv_meter, "field 'tvMeter'", TextView.class);
    target.tvZhou = Utils.findRequiredViewAsType(source, R.id.tv_zhou, "field 'tvZhou'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvPaifang = Utils.findRequiredViewAsType(source, R.id.tv_paifang, "field 'tvPaifang'", TextView.class);
    target.tvMethod = Utils.findRequiredViewAsType(source, R.id.tv_method, "field 'tvMethod'", TextView.class);
    target.tvMali = Utils.findRequiredViewAsType(source, R.id.tv_mali, "field 'tvMali'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvYears = Utils.findRequiredViewAsType(source, R.id.tv_years, "field 'tvYears'", TextView.class);
    target.tvBuyMethod =
        Utils.findRequiredViewAsType(source, R.id.tv_buy_method, "field 'tvBuyMethod'", TextView.class);
    target.tvTobuyPersonname = Utils.findRequiredViewAsType(source, R.id.tv_tobuy_personname, "field 'tvTobuyPersonname'", TextView.class);
    // The view is looked up once as a plain View because it serves both the field and the click
    // listener. castView then checks that it really is a LinearLayout before storing it.
    View view = Utils.findRequiredView(source, R.id.btn_callphone, "field 'btnCallphone' and method 'onClick'");
    target.btnCallphone = Utils.castView(view, R.id.btn_callphone, "field 'btnCallphone'", LinearLayout.class);
    btnCallphoneView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession. A burst of
    // taps therefore reaches target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    target.tvTelephone = Utils.findRequiredViewAsType(source, R.id.tv_telephone, "field 'tvTelephone'", TextView.class);
    target.tvDriveForm = Utils.findRequiredViewAsType(source, R.id.tv_driveForm, "field 'tvDriveForm'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBrand = null;
    target.tvUserType = null;
    target.tvMeter = null;
    target.tvZhou = null;
    target.tvWeight = null;
    target.tvPaifang = null;
    target.tvMethod = null;
    target.tvMali = null;
    target.tvPrice = null;
    target.tvYears = null;
    target.tvBuyMethod = null;
    target.tvTobuyPersonname = null;
    target.btnCallphone = null;
    target.tvTelephone = null;
    target.tvDriveForm = null;
    target.tvAddress = null;

    // Removing the listener drops the anonymous class's hold on target, so the view no longer
    // keeps the activity reachable.
    btnCallphoneView.setOnClickListener(null);
    btnCallphoneView = null;

    this.target = null;
  }
}
