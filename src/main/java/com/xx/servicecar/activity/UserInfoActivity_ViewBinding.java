// Generated code from Butter Knife. Do not modify!
package com.xx.servicecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.xx.servicecar.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds UserInfoActivity's view fields and routes clicks on the head image, the address, driver
 * and drop-car rows and the title's right text to target.onClick; unbind reverses all of it.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * Each view that got a click listener is kept here so unbind can detach it; tv_title_Right has
   * no field on the target, so view2131099845 is its only reference.
   */
  private View view2131099979;

  private View view2131099980;

  private View view2131099982;

  private View view2131099984;

  private View view2131099845;

  /**
   * Looks up views under the window's decor view, so the activity's content view must already be
   * set, or the required lookups throw.
   */
  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onClick'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    view2131099979 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been posted
    // through, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same target.onClick, which must tell the views apart by the
        // id of p0.
        target.onClick(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
    target.tvMyAddress = Utils.findRequiredViewAsType(source, R.id.tv_my_address, "field 'tvMyAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_address, "field 'rlMyAddress' and method 'onClick'");
    target.rlMyAddress = Utils.castView(view, R.id.rl_my_address, "field 'rlMyAddress'", RelativeLayout.class);
    view2131099980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    // Only a listener is bound for this view; no target field is set.
    view = Utils.findRequiredView(source, R.id.tv_title_Right, "method 'onClick'");
    view2131099845 = view;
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
    // A second unbind finds this.target already null and throws.
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views so they can be released with the layout.
    target.ivHead = null;
    target.etName = null;
    target.etPhone = null;
    target.etAge = null;
    target.tvMyAddress = null;
    target.rlMyAddress = null;
    target.tvIsDriver = null;
    target.rlDriver = null;
    target.tvDropCar = null;
    target.rlDropCar = null;
    target.btnCommit = null;

    // Listeners are removed before the references go, so the detached views no longer call back
    // into the activity.
    view2131099979.setOnClickListener(null);
    view2131099979 = null;
    view2131099980.setOnClickListener(null);
    view2131099980 = null;
    view2131099982.setOnClickListener(null);
    view2131099982 = null;
    view2131099984.setOnClickListener(null);
    view2131099984 = null;
    view2131099845.setOnClickListener(null);
    view2131099845 = null;
  }
}
