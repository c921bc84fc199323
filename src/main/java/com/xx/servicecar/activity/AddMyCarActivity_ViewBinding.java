/*
 * Binds the views of a car form layout to fields of an AddMyCarActivity and routes clicks on
 * thirteen of those views to the activity's single onClick method. The constructor looks up each
 * view by resource id under the given source view, casts it to the widget type the field expects,
 * and keeps its own reference to every view that receives a click listener. unbind undoes this in
 * order: it clears the activity's view fields, detaches each listener through the kept references,
 * then drops the target. A binding can therefore be unbound only once; a second call finds target
 * null and throws.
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
 * Generic in T so the same binding code can fill the fields of AddMyCarActivity or any subclass of
 * it.
 */
public class AddMyCarActivity_ViewBinding<T extends AddMyCarActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared as the last step of unbind; a null value marks the binding
   * as already released.
   */
  protected T target;

  /**
   * The fields from here to rlBusssInsurancedateView hold each view that got a click listener, so
   * unbind can detach the listener even for views whose field on the target was never assigned.
   */
  private View ivCarPictureView;

  private View rlCarTypeView;

  private View rlCarAddressView;

  private View rlLicencedateView;

  private View rlInsurancedateView;

  private View rlTrialdateView;

  private View rlTrailerView;

  private View rlVehicleTypeView;

  private View btnCommitView;

  private View rlDriveFormView;

  private View rlFuelWayView;

  private View rlEngineBrandView;

  private View rlBusssInsurancedateView;

  @UiThread
  public AddMyCarActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused scratch variable: it holds the untyped view for each clickable item long enough to
    // cast it, store it and attach the listener.
    View view;
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", EditText.class);
    // Looked up untyped and cast separately, because the same view is needed both as the typed
    // field and as the object that receives the listener.
    view = Utils.findRequiredView(source, R.id.iv_car_picture, "field 'ivCarPicture' and method 'onClick'");
    target.ivCarPicture = Utils.castView(view, R.id.iv_car_picture, "field 'ivCarPicture'", ImageView.class);
    ivCarPictureView = view;
    // The debouncing listener lets a click through only after the previous one has finished
    // dispatching, so a fast double tap does not invoke onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards to the same onClick, passing the clicked
        // view, so the activity must tell the sources apart by view id.
        target.onClick(p0);
      }
    });
    target.tvCarPicNum = Utils.findRequiredViewAsType(source, R.id.tv_car_pic_num, "field 'tvCarPicNum'", TextView.class);
    target.tvPicHint = Utils.findRequiredViewAsType(source, R.id.tv_pic_hint, "field 'tvPicHint'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_car_type, "field 'rlCarType' and method 'onClick'");
    target.rlCarType = Utils.castView(view, R.id.rl_car_type, "field 'rlCarType'", RelativeLayout.class);
    rlCarTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_car_address, "field 'rlCarAddress' and method 'onClick'");
    target.rlCarAddress = Utils.castView(view, R.id.rl_car_address, "field 'rlCarAddress'", RelativeLayout.class);
    rlCarAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLicencedate = Utils.findRequiredViewAsType(source, R.id.tv_licencedate, "field 'tvLicencedate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_licencedate, "field 'rlLicencedate' and method 'onClick'");
    target.rlLicencedate = Utils.castView(view, R.id.rl_licencedate, "field 'rlLicencedate'", RelativeLayout.class);
    rlLicencedateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvInsurancedate = Utils.findRequiredViewAsType(source, R.id.tv_insurancedate, "field 'tvInsurancedate'", TextView.class);
    // Only the date text is bound as a field here; its row, rl_busss_insurancedate, is wired for
    // clicks at the end of the constructor without a field on the target.
    target.tvBusssInsurancedate = Utils.findRequiredViewAsType(source, R.id.tv_busss_insurancedate, "field 'tvBusssInsurancedate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_insurancedate, "field 'rlInsurancedate' and method 'onClick'");
    target.rlInsurancedate = Utils.castView(view, R.id.rl_insurancedate, "field 'rlInsurancedate'", RelativeLayout.class);
    rlInsurancedateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTrialdate = Utils.findRequiredViewAsType(source, R.id.tv_trialdate, "field 'tvTrialdate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_trialdate, "field 'rlTrialdate' and method 'onClick'");
    target.rlTrialdate = Utils.castView(view, R.id.rl_trialdate, "field 'rlTrialdate'", RelativeLayout.class);
    rlTrialdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTrailer = Utils.findRequiredViewAsType(source, R.id.tv_trailer, "field 'tvTrailer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_trailer, "field 'rlTrailer' and method 'onClick'");
    target.rlTrailer = Utils.castView(view, R.id.rl_trailer, "field 'rlTrailer'", RelativeLayout.class);
    rlTrailerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVehicleType = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_type, "field 'tvVehicleType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_vehicle_type, "field 'rlVehicleType' and method 'onClick'");
    target.rlVehicleType = Utils.castView(view, R.id.rl_vehicle_type, "field 'rlVehicleType'", RelativeLayout.class);
    rlVehicleTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAxleno = Utils.findRequiredViewAsType(source, R.id.tv_axleno, "field 'tvAxleno'", EditText.class);
    // The driving distance, expected price, length and tare inputs are cast to CountEditView, so
    // the layout must declare that widget, or a subclass, for these ids.
    target.tvDrivingKm = Utils.findRequiredViewAsType(source, R.id.tv_drivingKm, "field 'tvDrivingKm'", CountEditView.class);
    target.tvPriceHint = Utils.findRequiredViewAsType(source, R.id.tv_price_hint, "field 'tvPriceHint'", TextView.class);
    target.tvExpectedPrice = Utils.findRequiredViewAsType(source, R.id.tv_expectedPrice, "field 'tvExpectedPrice'", CountEditView.class);
    // The fuel-way and engine-brand views are requested as TextView rather than EditText, and
    // their enclosing rows are the clickable ones bound further down.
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
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.tvDriveForm = Utils.findRequiredViewAsType(source, R.id.tv_driveForm, "field 'tvDriveForm'", TextView.class);
    // The target field is named rlDriveformType while the kept reference is rlDriveFormView; both
    // refer to the view with id rl_driveForm.
    view = Utils.findRequiredView(source, R.id.rl_driveForm, "field 'rlDriveformType' and method 'onClick'");
    target.rlDriveformType = Utils.castView(view, R.id.rl_driveForm, "field 'rlDriveformType'", RelativeLayout.class);
    rlDriveFormView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three rows receive only a click listener: no target field is assigned, so the local
    // reference stored here is the only way unbind can reach them.
    view = Utils.findRequiredView(source, R.id.rl_fuelWay, "method 'onClick'");
    rlFuelWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_engineBrand, "method 'onClick'");
    rlEngineBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_busss_insurancedate, "method 'onClick'");
    rlBusssInsurancedateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Marked CallSuper so a binding generated for a subclass that overrides unbind must still call
   * this one to clear the fields and listeners declared here.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the guard and all the field clearing below work on one value, even
    // though this.target is nulled at the end.
    T target = this.target;
    // A repeated unbind reaches this check because the last step of the first call sets
    // this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each field stops the activity from holding on to view objects after unbinding; code
    // in the activity that reads these fields afterwards will see null.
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

    // Each listener is an anonymous class that captures target, so detaching it keeps the views
    // from holding the activity. The kept references are needed because three of these views have
    // no field on the target to reach them through.
    ivCarPictureView.setOnClickListener(null);
    ivCarPictureView = null;
    rlCarTypeView.setOnClickListener(null);
    rlCarTypeView = null;
    rlCarAddressView.setOnClickListener(null);
    rlCarAddressView = null;
    rlLicencedateView.setOnClickListener(null);
    rlLicencedateView = null;
    rlInsurancedateView.setOnClickListener(null);
    rlInsurancedateView = null;
    rlTrialdateView.setOnClickListener(null);
    rlTrialdateView = null;
    rlTrailerView.setOnClickListener(null);
    rlTrailerView = null;
    rlVehicleTypeView.setOnClickListener(null);
    rlVehicleTypeView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    rlDriveFormView.setOnClickListener(null);
    rlDriveFormView = null;
    rlFuelWayView.setOnClickListener(null);
    rlFuelWayView = null;
    rlEngineBrandView.setOnClickListener(null);
    rlEngineBrandView = null;
    rlBusssInsurancedateView.setOnClickListener(null);
    rlBusssInsurancedateView = null;

    // Done last so that, if any step above throws, the binding is not yet marked as cleared.
    this.target = null;
  }
}
