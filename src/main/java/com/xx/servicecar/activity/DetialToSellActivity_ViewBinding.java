/*
 * Connects 24 views of the sell-detail layout to the fields of a DetialToSellActivity, and clears
 * them again in unbind. No listeners are registered here: the grid's item-click listener is set by
 * the activity itself. Because of that, unbind only nulls the fields and the target, and a second
 * call throws IllegalStateException.
 */
package com.xx.servicecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xx.servicecar.R;
import com.xx.servicecar.widget.MyGridView;

public class DetialToSellActivity_ViewBinding<T extends DetialToSellActivity> implements Unbinder {
  /**
   * This stays non-null until unbind, and unbind uses it to detect a repeated call.
   */
  protected T target;

  /**
   * This must run on the UI thread after setContentView. Each required lookup throws if the id is
   * missing or the view has the wrong type, so a layout that lacks one of these ids fails at bind
   * time instead of at first use.
   */
  @UiThread
  public DetialToSellActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvCarno = Utils.findRequiredViewAsType(source, R.id.tv_carno, "field 'tvCarno'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvLicencedate = Utils.findRequiredViewAsType(source, R.id.tv_licencedate, "field 'tvLicencedate'", TextView.class);
    target.tvInsurancedate = Utils.findRequiredViewAsType(source, R.id.tv_insurancedate, "field 'tvInsurancedate'", TextView.class);
    target.tvTrialdate = Utils.findRequiredViewAsType(source, R.id.tv_trialdate, "field 'tvTrialdate'", TextView.class);
    target.tvTrailer = Utils.findRequiredViewAsType(source, R.id.tv_trailer, "field 'tvTrailer'", TextView.class);
    target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tvUserType'", TextView.class);
    target.tvZhou = Utils.findRequiredViewAsType(source, R.id.tv_zhou, "field 'tvZhou'", TextView.class);
    target.tvDrivingKm = Utils.findRequiredViewAsType(source, R.id.tv_drivingKm, "field 'tvDrivingKm'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvMethod = Utils.findRequiredViewAsType(source, R.id.tv_method, "field 'tvMethod'", TextView.class);
    target.tvMali = Utils.findRequiredViewAsType(source, R.id.tv_mali, "field 'tvMali'", TextView.class);
    // The et_ ids are bound as TextView. Any TextView subclass in the layout passes the type
    // check, and the activity only calls setText and setVisibility on them.
    target.etEngineBrand = Utils.findRequiredViewAsType(source, R.id.et_engineBrand, "field 'etEngineBrand'", TextView.class);
    target.tvPaifang = Utils.findRequiredViewAsType(source, R.id.tv_paifang, "field 'tvPaifang'", TextView.class);
    target.tvMeter = Utils.findRequiredViewAsType(source, R.id.tv_meter, "field 'tvMeter'", TextView.class);
    target.etSpeedRatio = Utils.findRequiredViewAsType(source, R.id.et_speedRatio, "field 'etSpeedRatio'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.etGear = Utils.findRequiredViewAsType(source, R.id.et_gear, "field 'etGear'", TextView.class);
    target.tvBuyMethod = Utils.findRequiredViewAsType(source, R.id.tv_buy_method, "field 'tvBuyMethod'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    // The grid must really be a MyGridView in the layout, or the typed lookup fails.
    target.gvCarPicture = Utils.findRequiredViewAsType(source, R.id.gv_car_picture, "field 'gvCarPicture'", MyGridView.class);
    target.tvDriveForm = Utils.findRequiredViewAsType(source, R.id.tv_driveForm, "field 'tvDriveForm'", TextView.class);
    target.tvBussinsurancedate = Utils.findRequiredViewAsType(source, R.id.tv_bussinsurancedate, "field 'tvBussinsurancedate'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind stops here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments, the activity's callbacks such as getDetialToSellSuccess must not
    // run, or they would hit NullPointerException on these fields.
    target.tvCarno = null;
    target.tvBrand = null;
    target.tvAddress = null;
    target.tvLicencedate = null;
    target.tvInsurancedate = null;
    target.tvTrialdate = null;
    target.tvTrailer = null;
    target.tvUserType = null;
    target.tvZhou = null;
    target.tvDrivingKm = null;
    target.tvPrice = null;
    target.tvMethod = null;
    target.tvMali = null;
    target.etEngineBrand = null;
    target.tvPaifang = null;
    target.tvMeter = null;
    target.etSpeedRatio = null;
    target.tvWeight = null;
    target.etGear = null;
    target.tvBuyMethod = null;
    target.tvOther = null;
    target.gvCarPicture = null;
    target.tvDriveForm = null;
    target.tvBussinsurancedate = null;

    // Clearing the target marks the binding as released, so a later unbind throws.
    this.target = null;
  }
}
