// Generated code from Butter Knife. Do not modify!
package com.xx.servicecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.xx.servicecar.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ForgetPSTwoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a non-null value means the bindings are still live.
   */
  private ForgetPSTwoActivity target;

  /**
   * Kept for unbind. The commit button is also stored in the activity's btnCommit field.
   */
  private View view2131099820;

  private View view2131099914;

  @UiThread
  public ForgetPSTwoActivity_ViewBinding(ForgetPSTwoActivity target) {
    // Searches the decor view, so it must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPSTwoActivity_ViewBinding(final ForgetPSTwoActivity target, View source) {
    this.target = target;

    View view;
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // One lookup serves both the field and the click handler. castView then throws if the view is
    // not a Button.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131099820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon gets a listener only and no field in the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131099914 = view;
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
    ForgetPSTwoActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassword = null;
    // Nulling the field does not stop the listener removal below, since the button is still
    // reached through view2131099820.
    target.btnCommit = null;

    view2131099820.setOnClickListener(null);
    view2131099820 = null;
    view2131099914.setOnClickListener(null);
    view2131099914 = null;
  }
}
