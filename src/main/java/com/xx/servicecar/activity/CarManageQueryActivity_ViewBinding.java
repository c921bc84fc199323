// Generated code from Butter Knife. Do not modify!
package com.xx.servicecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.xx.servicecar.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class CarManageQueryActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private CarManageQueryActivity target;

  /**
   * Looks up views from the window's decor view, so the content view must be set first.
   */
  @UiThread
  public CarManageQueryActivity_ViewBinding(CarManageQueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarManageQueryActivity_ViewBinding(CarManageQueryActivity target, View source) {
    this.target = target;

    // Both views are required: a missing id or a view of another class makes binding throw
    // IllegalStateException. webView is bound as a FrameLayout.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", FrameLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarManageQueryActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.iv = null;
  }
}
