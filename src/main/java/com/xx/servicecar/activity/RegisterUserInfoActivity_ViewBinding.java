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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the profile and vehicle form views of RegisterUserInfoActivity and attaches one shared
 * click route to nine of them. Views that are both a field and a click target are fetched once and
 * then cast; the remaining fields use a typed lookup. Every click listener calls the same
 * target.onClick, so the activity must branch on the view id. Unbind clears each field and
 * listener and may be called only once.
 */
public class RegisterUserInfoActivity_ViewBinding implements Unbinder {
  private RegisterUserInfoActivity target;

  /**
   * Each of the nine view fields keeps one clickable view so unbind can remove its listener; the
   * activity never sees them.
   */
  private View view2131099979;

  private View view2131099980;

  private View view2131099982;

  private View view2131099984;

  private View view2131099820;

  private View view2131099796;

  private View view2131099783;

  private View view2131099794;

  private View view2131099798;

  @UiThread
  public RegisterUserInfoActivity_ViewBinding(RegisterUserInfoActivity target) {
    // The decor view is searched, so the activity must have set its content view before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterUserInfoActivity_ViewBinding(final RegisterUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names both uses, so a missing iv_head reports the field and the click method
    // in one error.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onClick'");
    // castView throws IllegalStateException if the view found is not an ImageView.
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    view2131099979 = view;
    // All click listeners here debounce, so a quick second tap on any bound view is dropped until
    // clicks are re-enabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain fields use findRequiredViewAsType, which checks presence and class in one call.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
    target.tvMyAddress = Utils.findRequiredViewAsType(source, R.id.tv_my_address, "field 'tvMyAddress'", TextView.class);
    // rl_my_address serves both as the rlMyAddress field and as a click target.
    view = Utils.findRequiredView(source, R.id.rl_my_address, "field 'rlMyAddress' and method 'onClick'");
    target.rlMyAddress = Utils.castView(view, R.id.rl_my_address, "field 'rlMyAddress'", RelativeLayout.class);
    view2131099980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llMoreinfo is a field only and gets no listener.
    target.llMoreinfo = Utils.findRequiredViewAsType(source, R.id.ll_moreinfo, "field 'llMoreinfo'", LinearLayout.class);
    target.tvIsDriver = Utils.findRequiredViewAsType(source, R.id.tv_isDriver, "field 'tvIsDriver'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_driver, "field 'rlDriver' and method 'onClick'");
    target.rlDriver = Utils.castView(view, R.id.rl_driver, "field 'rlDriver'", RelativeLayout.class);
    view2131099982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDropCar = Utils.findRequiredViewAsType(source, R.id.tv_drop_car, "field 'tvDropCar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_drop_car, "field 'rlDropCar' and method 'onClick'");
    target.rlDropCar = Utils.castView(view, R.id.rl_drop_car, "field 'rlDropCar'", RelativeLayout.class);
    view2131099984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btnCommit is the only Button here; its tap goes to the same onClick as every other bound
    // view.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131099820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Despite its name, tvCarNum is looked up as an EditText, so the field's declared type must
    // accept that class.
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", EditText.class);
    target.tvInsurancedate = Utils.findRequiredViewAsType(source, R.id.tv_insurancedate, "field 'tvInsurancedate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_insurancedate, "field 'rlInsurancedate' and method 'onClick'");
    target.rlInsurancedate = Utils.castView(view, R.id.rl_insurancedate, "field 'rlInsurancedate'", RelativeLayout.class);
    view2131099796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBusssInsurancedate = Utils.findRequiredViewAsType(source, R.id.tv_busss_insurancedate, "field 'tvBusssInsurancedate'", TextView.class);
    // iv_car_picture is cast to ImageView and also receives the shared click listener.
    view = Utils.findRequiredView(source, R.id.iv_car_picture, "field 'ivCarPicture' and method 'onClick'");
    target.ivCarPicture = Utils.castView(view, R.id.iv_car_picture, "field 'ivCarPicture'", ImageView.class);
    view2131099783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCarPicNum = Utils.findRequiredViewAsType(source, R.id.tv_car_pic_num, "field 'tvCarPicNum'", TextView.class);
    target.tvLicencedate = Utils.findRequiredViewAsType(source, R.id.tv_licencedate, "field 'tvLicencedate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_licencedate, "field 'rlLicencedate' and method 'onClick'");
    target.rlLicencedate = Utils.castView(view, R.id.rl_licencedate, "field 'rlLicencedate'", RelativeLayout.class);
    view2131099794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPicHint = Utils.findRequiredViewAsType(source, R.id.tv_pic_hint, "field 'tvPicHint'", TextView.class);
    // rl_busss_insurancedate gets a listener but no field, so the activity can only identify it by
    // id inside onClick.
    view = Utils.findRequiredView(source, R.id.rl_busss_insurancedate, "method 'onClick'");
    view2131099798 = view;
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
    RegisterUserInfoActivity target = this.target;
    // target is cleared on the first call, so a repeated unbind throws here before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-one bound fields are nulled so the activity holds no views from this layout after
    // unbind.
    target.ivHead = null;
    target.etName = null;
    target.etPhone = null;
    target.etAge = null;
    target.tvMyAddress = null;
    target.rlMyAddress = null;
    target.llMoreinfo = null;
    target.tvIsDriver = null;
    target.rlDriver = null;
    target.tvDropCar = null;
    target.rlDropCar = null;
    target.btnCommit = null;
    target.tvCarNum = null;
    target.tvInsurancedate = null;
    target.rlInsurancedate = null;
    target.tvBusssInsurancedate = null;
    target.ivCarPicture = null;
    target.tvCarPicNum = null;
    target.tvLicencedate = null;
    target.rlLicencedate = null;
    target.tvPicHint = null;

    // Each of the nine listeners is removed before its field is cleared, which also releases the
    // anonymous classes' references to the activity.
    view2131099979.setOnClickListener(null);
    view2131099979 = null;
    view2131099980.setOnClickListener(null);
    view2131099980 = null;
    view2131099982.setOnClickListener(null);
    view2131099982 = null;
    view2131099984.setOnClickListener(null);
    view2131099984 = null;
    view2131099820.setOnClickListener(null);
    view2131099820 = null;
    view2131099796.setOnClickListener(null);
    view2131099796 = null;
    view2131099783.setOnClickListener(null);
    view2131099783 = null;
    view2131099794.setOnClickListener(null);
    view2131099794 = null;
    view2131099798.setOnClickListener(null);
    view2131099798 = null;
  }
}
