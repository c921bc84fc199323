/*
 * Connects the view fields of a SellMyCarActivity (or a subclass) to views found under a source
 * view, and sends clicks on sixteen of those views to the activity's single onClick method. The
 * constructor looks up each required view by id, casts it to the field's type and assigns it to
 * the target. For each clickable view it also keeps the view in a private field and attaches a
 * debouncing listener that forwards to the target. unbind undoes this in reverse: it nulls the
 * target's fields, detaches and forgets every stored view, then drops the target. It may run only
 * once per binding.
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
 * Because this class writes the target's fields directly, every field assigned here must be
 * visible from this package and cannot be private. The bound T lets a subclass of
 * SellMyCarActivity be bound with the same code.
 */
public class SellMyCarActivity_ViewBinding<T extends SellMyCarActivity> implements Unbinder {
  /**
   * Kept so unbind clears the same instance that was bound. It becomes null at the end of unbind,
   * and that null is what the guard in unbind checks to refuse a second call.
   */
  protected T target;

  /**
   * Each of these sixteen fields holds one view that received a listener in the constructor, so
   * unbind can detach it. Adding a clickable view needs three matching edits: a field here, an
   * assignment plus listener in the constructor, and a detach plus null in unbind.
   */
  private View view2131230924;

  private View view2131231084;

  private View view2131231090;

  private View view2131231083;

  private View view2131231109;

  private View view2131231106;

  private View view2131231128;

  private View view2131231127;

  private View view2131231130;

  private View view2131231119;

  private View view2131230774;

  private View view2131231094;

  private View view2131231365;

  private View view2131231102;

  private View view2131231099;

  private View view2131231079;

  /**
   * Runs on the main thread because it touches views. source is the root searched for every id. A
   * missing required view makes the library throw IllegalStateException, and the quoted
   * description string passed with each lookup names the field or method in that error.
   */
  @UiThread
  public SellMyCarActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that is both looked up and clicked, so the raw View can be stored and
    // given a listener after the typed cast.
    View view;
    // Finds and casts in one step. If the layout has a view of an incompatible class under this
    // id, binding fails at once instead of at first use.
    target.etCarNum = Utils.findRequiredViewAsType(source, R.id.et_car_num, "field 'etCarNum'", EditText.class);
    // Views that need both a field and a click handler are found once here. They are then cast for
    // the field and kept as a plain View for the listener.
    view = Utils.findRequiredView(source, R.id.iv_car_picture, "field 'ivCarPicture' and method 'onClick'");
    target.ivCarPicture = Utils.castView(view, R.id.iv_car_picture, "field 'ivCarPicture'", ImageView.class);
    view2131230924 = view;
    // This library listener drops a click that arrives before the previous handled click is
    // re-enabled on a later main-thread pass. That gate is shared by all such listeners, so a fast
    // tap on a second row right after the first is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same target.onClick, so the activity must
        // tell sources apart by the id of p0.
        target.onClick(p0);
      }
    });
    target.tvCarPicNum = Utils.findRequiredViewAsType(source, R.id.tv_car_pic_num, "field 'tvCarPicNum'", TextView.class);
    target.tvPicHint = Utils.findRequiredViewAsType(source, R.id.tv_pic_hint, "field 'tvPicHint'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_car_info, "field 'rlCarInfo' and method 'onClick'");
    target.rlCarInfo = Utils.castView(view, R.id.rl_car_info, "field 'rlCarInfo'", RelativeLayout.class);
    view2131231084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // Bound as EditText despite the tv prefix. The field in the activity must be declared with a
    // type that can hold an EditText.
    target.tvAxleno = Utils.findRequiredViewAsType(source, R.id.tv_axleno, "field 'tvAxleno'", EditText.class);
    // CountEditView comes from the app's own widget package. The cast succeeds only if the layout
    // declares that exact class or a subclass under this id.
    target.tvDrivingKm = Utils.findRequiredViewAsType(source, R.id.tv_drivingKm, "field 'tvDrivingKm'", CountEditView.class);
    target.tvPriceHint = Utils.findRequiredViewAsType(source, R.id.tv_price_hint, "field 'tvPriceHint'", TextView.class);
    target.tvExpectedPrice = Utils.findRequiredViewAsType(source, R.id.tv_expectedPrice, "field 'tvExpectedPrice'", CountEditView.class);
    // Cast to TextView, so any TextView subclass in the layout, EditText included, satisfies this
    // binding.
    target.etFuelWay = Utils.findRequiredViewAsType(source, R.id.et_fuelWay, "field 'etFuelWay'", TextView.class);
    target.tvDriveForm = Utils.findRequiredViewAsType(source, R.id.tv_driveForm, "field 'tvDriveForm'", TextView.class);
    target.etHorsepower = Utils.findRequiredViewAsType(source, R.id.et_horsepower, "field 'etHorsepower'", EditText.class);
    target.etEngineBrand = Utils.findRequiredViewAsType(source, R.id.et_engineBrand, "field 'etEngineBrand'", TextView.class);
    target.etEmissionStand = Utils.findRequiredViewAsType(source, R.id.et_emissionStand, "field 'etEmissionStand'", EditText.class);
    target.etCarLength = Utils.findRequiredViewAsType(source, R.id.et_carLength, "field 'etCarLength'", EditText.class);
    target.etSpeedRatio = Utils.findRequiredViewAsType(source, R.id.et_speedRatio, "field 'etSpeedRatio'", EditText.class);
    target.etTare = Utils.findRequiredViewAsType(source, R.id.et_tare, "field 'etTare'", CountEditView.class);
    target.etGear = Utils.findRequiredViewAsType(source, R.id.et_gear, "field 'etGear'", EditText.class);
    target.tvSellcarMethod = Utils.findRequiredViewAsType(source, R.id.tv_sellcar_method, "field 'tvSellcarMethod'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sellcar_method, "field 'rlSellcarMethod' and method 'onClick'");
    target.rlSellcarMethod = Utils.castView(view, R.id.rl_sellcar_method, "field 'rlSellcarMethod'", RelativeLayout.class);
    view2131231119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Despite the rl prefix, this is checked and stored as a TextView, not a RelativeLayout.
    target.rlSellcarMethodHint = Utils.findRequiredViewAsType(source, R.id.rl_sellcar_method_hint, "field 'rlSellcarMethodHint'", TextView.class);
    target.etOtherInfo = Utils.findRequiredViewAsType(source, R.id.et_other_info, "field 'etOtherInfo'", EditText.class);
    target.etCarInfo = Utils.findRequiredViewAsType(source, R.id.et_car_info, "field 'etCarInfo'", EditText.class);
    // Bound for the field only, with no listener, so it has no stored view below and is only
    // nulled in unbind.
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
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    // The field name rlDriveformType does not match the id rl_driveForm. The description string
    // uses the field name, so a failure here reports rlDriveformType.
    view = Utils.findRequiredView(source, R.id.rl_driveForm, "field 'rlDriveformType' and method 'onClick'");
    target.rlDriveformType = Utils.castView(view, R.id.rl_driveForm, "field 'rlDriveformType'", RelativeLayout.class);
    view2131231094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBusssInsurancedate = Utils.findRequiredViewAsType(source, R.id.tv_busss_insurancedate, "field 'tvBusssInsurancedate'", TextView.class);
    // The remaining four views are bound for clicks only, with no target field. The activity can
    // reach them only through the id passed to onClick, and this binding keeps the only stored
    // reference.
    view = Utils.findRequiredView(source, R.id.tv_title_Right, "method 'onClick'");
    view2131231365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field releases the target's hold on the views. After this, any use of these
    // fields in the activity gives a NullPointerException, so code running after unbind must not
    // touch them.
    target.etCarNum = null;
    target.ivCarPicture = null;
    target.tvCarPicNum = null;
    target.tvPicHint = null;
    target.etName = null;
    target.etPhone = null;
    target.rlCarInfo = null;
    target.tvType = null;
    target.rlCarType = null;
    target.tvAddress = null;
    target.rlCarAddress = null;
    target.tvLicencedate = null;
    target.rlLicencedate = null;
    target.tvInsurancedate = null;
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
    target.tvDriveForm = null;
    target.etHorsepower = null;
    target.etEngineBrand = null;
    target.etEmissionStand = null;
    target.etCarLength = null;
    target.etSpeedRatio = null;
    target.etTare = null;
    target.etGear = null;
    target.tvSellcarMethod = null;
    target.rlSellcarMethod = null;
    target.rlSellcarMethodHint = null;
    target.etOtherInfo = null;
    target.etCarInfo = null;
    target.rlCarInfos = null;
    target.btnCommit = null;
    target.scroll = null;
    target.tvSelect = null;
    target.rlDriveformType = null;
    target.tvBusssInsurancedate = null;

    // Each anonymous listener captured the final target parameter, so a view left holding its
    // listener would keep the activity reachable. Detaching before nulling the stored field
    // matters, because once the field is null the view cannot be reached here to detach it.
    view2131230924.setOnClickListener(null);
    view2131230924 = null;
    view2131231084.setOnClickListener(null);
    view2131231084 = null;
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
    view2131231119.setOnClickListener(null);
    view2131231119 = null;
    view2131230774.setOnClickListener(null);
    view2131230774 = null;
    view2131231094.setOnClickListener(null);
    view2131231094 = null;
    view2131231365.setOnClickListener(null);
    view2131231365 = null;
    view2131231102.setOnClickListener(null);
    view2131231102 = null;
    view2131231099.setOnClickListener(null);
    view2131231099 = null;
    view2131231079.setOnClickListener(null);
    view2131231079 = null;

    // Done last so the guard at the top of unbind only reports the binding as cleared after all
    // fields and listeners have been released.
    this.target = null;
  }
}
