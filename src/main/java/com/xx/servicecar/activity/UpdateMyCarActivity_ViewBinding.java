/*
 * Connects an UpdateMyCarActivity's view fields to the views of a given layout tree and sends
 * clicks on fourteen of those views to the activity's single onClick method. The constructor looks
 * up every view by id and casts it to the field's type. For each clickable view it attaches a
 * debouncing listener and keeps the view in a private field. unbind undoes all of this: it nulls
 * the activity's fields, removes each stored listener and drops the target, so it belongs after
 * construction and a second call throws.
 */
package com.xx.servicecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xx.servicecar.R;
import com.xx.servicecar.widget.CountEditView;

/**
 * The type parameter lets the same binding serve UpdateMyCarActivity or any subclass, since every
 * field and the onClick method it touches are reached through T.
 */
public class UpdateMyCarActivity_ViewBinding<T extends UpdateMyCarActivity> implements Unbinder {
  /**
   * The activity being filled in; it stays set from the constructor until unbind, and unbind
   * treats a null value here as proof that the bindings were already cleared.
   */
  protected T target;

  /**
   * This and the thirteen View fields below each keep one view that received a click listener in
   * the constructor. Some of those views, such as the rl_fuelWay row, have no field on the
   * activity, so without these fields unbind could not reach them.
   */
  private View view2131230924;

  private View view2131231090;

  private View view2131231083;

  private View view2131231109;

  private View view2131231106;

  private View view2131231128;

  private View view2131231127;

  private View view2131231130;

  private View view2131230774;

  private View view2131231094;

  private View view2131230780;

  private View view2131231102;

  private View view2131231099;

  private View view2131231079;

  /**
   * Must run on the main thread because it reads and changes views; source is the root searched
   * for every id. Every lookup is required, so a layout that lacks one of these ids, or holds a
   * view of another type, makes construction fail with an error that quotes the description
   * string.
   */
  @UiThread
  public UpdateMyCarActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType finds and casts in one step; it is used for views that only fill a
    // field and take no clicks.
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", EditText.class);
    // Views that are both a field and a click source are first found as a plain View and then cast
    // for the field, so the same object can be kept untyped in the private field and given the
    // listener.
    View view = Utils.findRequiredView(source, R.id.iv_car_picture, "field 'ivCarPicture' and method 'onClick'");
    target.ivCarPicture = Utils.castView(view, R.id.iv_car_picture, "field 'ivCarPicture'", ImageView.class);
    view2131230924 = view;
    // DebouncingOnClickListener calls doClick instead of onClick and ignores a click that arrives
    // before the previous one has been re-enabled, so a fast double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards to the same target.onClick and passes the
        // clicked view, so the activity must tell the sources apart by view id. A clickable view
        // added here without a matching case there does nothing when tapped.
        target.onClick(p0);
      }
    });
    target.tvCarPicNum = Utils.findRequiredViewAsType(source, R.id.tv_car_pic_num, "field 'tvCarPicNum'", TextView.class);
    target.tvPicHint = Utils.findRequiredViewAsType(source, R.id.tv_pic_hint, "field 'tvPicHint'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_car_type, "field 'rlCarType' and method 'onClick'");
    target.rlCarType = Utils.castView(view, R.id.rl_car_type, "field 'rlCarType'", RelativeLayout.class);
    view2131231090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_car_address, "field 'rlCarAddress' and method 'onClick'");
    target.rlCarAddress = Utils.castView(view, R.id.rl_car_address, "field 'rlCarAddress'", RelativeLayout.class);
    view2131231083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLicencedate = Utils.findRequiredViewAsType(source, R.id.tv_licencedate, "field 'tvLicencedate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_licencedate, "field 'rlLicencedate' and method 'onClick'");
    target.rlLicencedate = Utils.castView(view, R.id.rl_licencedate, "field 'rlLicencedate'", RelativeLayout.class);
    view2131231109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvInsurancedate = Utils.findRequiredViewAsType(source, R.id.tv_insurancedate, "field 'tvInsurancedate'", TextView.class);
    // Two date text views are bound here but only rl_insurancedate gets a row field; the row for
    // the second date is wired near the end with a click listener only.
    target.tvBusssInsurancedate = Utils.findRequiredViewAsType(source, R.id.tv_busss_insurancedate, "field 'tvBusssInsurancedate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_insurancedate, "field 'rlInsurancedate' and method 'onClick'");
    target.rlInsurancedate = Utils.castView(view, R.id.rl_insurancedate, "field 'rlInsurancedate'", RelativeLayout.class);
    view2131231106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTrialdate = Utils.findRequiredViewAsType(source, R.id.tv_trialdate, "field 'tvTrialdate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_trialdate, "field 'rlTrialdate' and method 'onClick'");
    target.rlTrialdate = Utils.castView(view, R.id.rl_trialdate, "field 'rlTrialdate'", RelativeLayout.class);
    view2131231128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTrailer = Utils.findRequiredViewAsType(source, R.id.tv_trailer, "field 'tvTrailer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_trailer, "field 'rlTrailer' and method 'onClick'");
    target.rlTrailer = Utils.castView(view, R.id.rl_trailer, "field 'rlTrailer'", RelativeLayout.class);
    view2131231127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVehicleType = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_type, "field 'tvVehicleType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_vehicle_type, "field 'rlVehicleType' and method 'onClick'");
    target.rlVehicleType = Utils.castView(view, R.id.rl_vehicle_type, "field 'rlVehicleType'", RelativeLayout.class);
    view2131231130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAxleno = Utils.findRequiredViewAsType(source, R.id.tv_axleno, "field 'tvAxleno'", EditText.class);
    // Several entry fields are the custom CountEditView rather than EditText, so the matching
    // activity fields must be declared with a compatible type or the cast fails at runtime.
    target.tvDrivingKm = Utils.findRequiredViewAsType(source, R.id.tv_drivingKm, "field 'tvDrivingKm'", CountEditView.class);
    target.tvPriceHint = Utils.findRequiredViewAsType(source, R.id.tv_price_hint, "field 'tvPriceHint'", TextView.class);
    target.tvExpectedPrice = Utils.findRequiredViewAsType(source, R.id.tv_expectedPrice, "field 'tvExpectedPrice'", CountEditView.class);
    // Despite the et prefix, etFuelWay and etEngineBrand are cast to TextView, so the layout may
    // use any TextView subclass for them.
    target.etFuelWay = Utils.findRequiredViewAsType(source, R.id.et_fuelWay, "field 'etFuelWay'", TextView.class);
    target.etHorsepower = Utils.findRequiredViewAsType(source, R.id.et_horsepower, "field 'etHorsepower'", EditText.class);
    target.etEngineBrand = Utils.findRequiredViewAsType(source, R.id.et_engineBrand, "field 'etEngineBrand'", TextView.class);
    target.etEmissionStand = Utils.findRequiredViewAsType(source, R.id.et_emissionStand, "field 'etEmissionStand'", EditText.class);
    target.etCarLength = Utils.findRequiredViewAsType(source, R.id.et_carLength, "field 'etCarLength'", CountEditView.class);
    target.etSpeedRatio = Utils.findRequiredViewAsType(source, R.id.et_speedRatio, "field 'etSpeedRatio'", EditText.class);
    target.etTare = Utils.findRequiredViewAsType(source, R.id.et_tare, "field 'etTare'", CountEditView.class);
    target.etGear = Utils.findRequiredViewAsType(source, R.id.et_gear, "field 'etGear'", EditText.class);
    target.rlCarInfos = Utils.findRequiredViewAsType(source, R.id.rl_car_infos, "field 'rlCarInfos'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131230774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.tvDriveForm = Utils.findRequiredViewAsType(source, R.id.tv_driveForm, "field 'tvDriveForm'", TextView.class);
    // The field name rlDriveformType does not match the id rl_driveForm; the description string
    // uses the field name, and that is what an error for a missing view reports.
    view = Utils.findRequiredView(source, R.id.rl_driveForm, "field 'rlDriveformType' and method 'onClick'");
    target.rlDriveformType = Utils.castView(view, R.id.rl_driveForm, "field 'rlDriveformType'", RelativeLayout.class);
    view2131231094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view2131230780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_fuelWay, rl_engineBrand and rl_busss_insurancedate only take clicks, so no cast is done
    // and the private field is the only reference kept to each.
    view = Utils.findRequiredView(source, R.id.rl_fuelWay, "method 'onClick'");
    view2131231102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_engineBrand, "method 'onClick'");
    view2131231099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_busss_insurancedate, "method 'onClick'");
    view2131231079 = view;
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
    T target = this.target;
    // A null target means unbind already ran; failing here stops a second call from calling
    // setOnClickListener on private view fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each activity field drops the activity's references to views of a layout that is
    // going away; the activity must not read these fields after unbind.
    target.tvCarNum = null;
    target.ivCarPicture = null;
    target.tvCarPicNum = null;
    target.tvPicHint = null;
    target.tvType = null;
    target.rlCarType = null;
    target.tvAddress = null;
    target.rlCarAddress = null;
    target.tvLicencedate = null;
    target.rlLicencedate = null;
    target.tvInsurancedate = null;
    target.tvBusssInsurancedate = null;
    target.rlInsurancedate = null;
    target.tvTrialdate = null;
    target.rlTrialdate = null;
    target.tvTrailer = null;
    target.rlTrailer = null;
    target.tvVehicleType = null;
    target.rlVehicleType = null;
    target.tvAxleno = null;
    target.tvDrivingKm = null;
    target.tvPriceHint = null;
    target.tvExpectedPrice = null;
    target.etFuelWay = null;
    target.etHorsepower = null;
    target.etEngineBrand = null;
    target.etEmissionStand = null;
    target.etCarLength = null;
    target.etSpeedRatio = null;
    target.etTare = null;
    target.etGear = null;
    target.rlCarInfos = null;
    target.btnCommit = null;
    target.scroll = null;
    target.tvDriveForm = null;
    target.rlDriveformType = null;
    target.btnSave = null;

    // Each anonymous listener captures target, so removing it from its view breaks the link from
    // the view back to the activity; the field is then nulled as well.
    view2131230924.setOnClickListener(null);
    view2131230924 = null;
    view2131231090.setOnClickListener(null);
    view2131231090 = null;
    view2131231083.setOnClickListener(null);
    view2131231083 = null;
    view2131231109.setOnClickListener(null);
    view2131231109 = null;
    view2131231106.setOnClickListener(null);
    view2131231106 = null;
    view2131231128.setOnClickListener(null);
    view2131231128 = null;
    view2131231127.setOnClickListener(null);
    view2131231127 = null;
    view2131231130.setOnClickListener(null);
    view2131231130 = null;
    view2131230774.setOnClickListener(null);
    view2131230774 = null;
    view2131231094.setOnClickListener(null);
    view2131231094 = null;
    view2131230780.setOnClickListener(null);
    view2131230780 = null;
    view2131231102.setOnClickListener(null);
    view2131231102 = null;
    view2131231099.setOnClickListener(null);
    view2131231099 = null;
    view2131231079.setOnClickListener(null);
    view2131231079 = null;

    // Cleared last, so any later call is stopped by the check at the start of unbind.
    this.target = null;
  }
}
