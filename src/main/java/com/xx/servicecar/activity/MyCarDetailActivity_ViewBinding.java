/*
 * Wires the views of MyCarDetailActivity's layout into the activity's fields and sends taps on the
 * car picture and on the title's right-hand text to the activity's onClick. The constructor looks
 * up each required view in source and assigns it to the target. unbind later nulls those same
 * fields, detaches both click listeners and drops the target. The two views that carry listeners
 * are kept in their own fields so unbind can still reach them after the activity's references are
 * cleared. The constructor runs once before unbind, and unbind may run only once.
 */
package com.xx.servicecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xx.servicecar.R;

public class MyCarDetailActivity_ViewBinding<T extends MyCarDetailActivity> implements Unbinder {
    /**
     * The bound activity. It is set to null at the end of unbind, which is what makes a second
     * unbind call throw.
     */
    protected T target;

    /**
     * Held only so unbind can remove the click listener set on the car picture.
     */
    private View ivCarPictureView;

    /**
     * Held only so unbind can remove the click listener on the title's right-hand text, which has
     * no field on the activity.
     */
    private View titleRightView;

    /**
     * Runs on the main thread. A lookup fails with an exception when the id is missing from source
     * or the view has another class, and the message names the field or method given in the quoted
     * description. A layout change therefore shows up here at bind time rather than as a null
     * later.
     */
    @UiThread
    public MyCarDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
        // One lookup serves both the field and the click handler, so the description names both
        // uses.
        View view = Utils.findRequiredView(source, R.id.iv_car_picture, "field 'ivCarPicture' and method 'onClick'");
        target.ivCarPicture = Utils.castView(view, R.id.iv_car_picture, "field 'ivCarPicture'", ImageView.class);
        ivCarPictureView = view;
        // The debouncing listener drops a repeat tap that arrives before the previous one has been
        // handled, so one quick double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvCarPicNum = Utils.findRequiredViewAsType(source, R.id.tv_car_pic_num, "field 'tvCarPicNum'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.rlCarType = Utils.findRequiredViewAsType(source, R.id.rl_car_type, "field 'rlCarType'", RelativeLayout.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.rlCarAddress = Utils.findRequiredViewAsType(source, R.id.rl_car_address, "field 'rlCarAddress'", RelativeLayout.class);
        target.tvLicencedate = Utils.findRequiredViewAsType(source, R.id.tv_licencedate, "field 'tvLicencedate'", TextView.class);
        target.rlLicencedate = Utils.findRequiredViewAsType(source, R.id.rl_licencedate, "field 'rlLicencedate'", RelativeLayout.class);
        target.tvInsurancedate = Utils.findRequiredViewAsType(source, R.id.tv_insurancedate, "field 'tvInsurancedate'", TextView.class);
        target.rlInsurancedate = Utils.findRequiredViewAsType(source, R.id.rl_insurancedate, "field 'rlInsurancedate'", RelativeLayout.class);
        target.tvTrialdate = Utils.findRequiredViewAsType(source, R.id.tv_trialdate, "field 'tvTrialdate'", TextView.class);
        target.rlTrialdate = Utils.findRequiredViewAsType(source, R.id.rl_trialdate, "field 'rlTrialdate'", RelativeLayout.class);
        target.tvTrailer = Utils.findRequiredViewAsType(source, R.id.tv_trailer, "field 'tvTrailer'", TextView.class);
        target.rlTrailer = Utils.findRequiredViewAsType(source, R.id.rl_trailer, "field 'rlTrailer'", RelativeLayout.class);
        target.tvVehicleType = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_type, "field 'tvVehicleType'", TextView.class);
        target.rlVehicleType = Utils.findRequiredViewAsType(source, R.id.rl_vehicle_type, "field 'rlVehicleType'", RelativeLayout.class);
        target.tvAxleno = Utils.findRequiredViewAsType(source, R.id.tv_axleno, "field 'tvAxleno'", TextView.class);
        target.tvDrivingKm = Utils.findRequiredViewAsType(source, R.id.tv_drivingKm, "field 'tvDrivingKm'", TextView.class);
        target.tvPriceHint = Utils.findRequiredViewAsType(source, R.id.tv_price_hint, "field 'tvPriceHint'", TextView.class);
        target.tvExpectedPrice = Utils.findRequiredViewAsType(source, R.id.tv_expectedPrice, "field 'tvExpectedPrice'", TextView.class);
        // The cast only needs a TextView, so an EditText under an et_ id also passes.
        target.etFuelWay = Utils.findRequiredViewAsType(source, R.id.et_fuelWay, "field 'etFuelWay'", TextView.class);
        target.tvDriveForm = Utils.findRequiredViewAsType(source, R.id.tv_driveForm, "field 'tvDriveForm'", TextView.class);
        target.etHorsepower = Utils.findRequiredViewAsType(source, R.id.et_horsepower, "field 'etHorsepower'", TextView.class);
        target.etEngineBrand = Utils.findRequiredViewAsType(source, R.id.et_engineBrand, "field 'etEngineBrand'", TextView.class);
        target.etEmissionStand = Utils.findRequiredViewAsType(source, R.id.et_emissionStand, "field 'etEmissionStand'", TextView.class);
        target.etCarLength = Utils.findRequiredViewAsType(source, R.id.et_carLength, "field 'etCarLength'", TextView.class);
        target.etSpeedRatio = Utils.findRequiredViewAsType(source, R.id.et_speedRatio, "field 'etSpeedRatio'", TextView.class);
        target.etTare = Utils.findRequiredViewAsType(source, R.id.et_tare, "field 'etTare'", TextView.class);
        target.etGear = Utils.findRequiredViewAsType(source, R.id.et_gear, "field 'etGear'", TextView.class);
        target.rlCarInfos = Utils.findRequiredViewAsType(source, R.id.rl_car_infos, "field 'rlCarInfos'", LinearLayout.class);
        target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
        target.rlDriveForm = Utils.findRequiredViewAsType(source, R.id.rl_driveForm, "field 'rlDriveForm'", RelativeLayout.class);
        target.tvBusinsurancedate = Utils.findRequiredViewAsType(source, R.id.tv_businsurancedate, "field 'tvBusinsurancedate'", TextView.class);
        // The local view is reused for the title's right-hand text. That view is bound for its
        // click only and is stored in titleRightView.
        view = Utils.findRequiredView(source, R.id.tv_title_Right, "method 'onClick'");
        titleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Subclasses that override this must call it. It throws IllegalStateException if the bindings
     * were already cleared. Otherwise it nulls every field the constructor set, then removes both
     * listeners so the views no longer reach the activity through them.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvCarNum = null;
        target.ivCarPicture = null;
        target.tvCarPicNum = null;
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
        target.rlCarInfos = null;
        target.scroll = null;
        target.rlDriveForm = null;
        target.tvBusinsurancedate = null;

        // Listeners are removed through the held views because the activity's own references were
        // just nulled.
        ivCarPictureView.setOnClickListener(null);
        ivCarPictureView = null;
        titleRightView.setOnClickListener(null);
        titleRightView = null;

        // This is cleared last, so from here on a second unbind call fails at the check above.
        this.target = null;
    }
}
