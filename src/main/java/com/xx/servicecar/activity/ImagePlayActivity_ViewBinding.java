// Generated code from Butter Knife. Do not modify!
package com.xx.servicecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.xx.servicecar.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ImagePlayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. No listeners are bound here, so unbind only clears this and vp.
   */
  private ImagePlayActivity target;

  @UiThread
  public ImagePlayActivity_ViewBinding(ImagePlayActivity target) {
    // Uses the decor view as root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImagePlayActivity_ViewBinding(ImagePlayActivity target, View source) {
    this.target = target;

    // Throws if the layout has no vp view or it is not a ViewPager.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagePlayActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
  }
}
