// Generated code from Butter Knife. Do not modify!
package com.xx.servicecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.flyco.tablayout.SlidingTabLayout;
import com.xx.servicecar.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds only slideTab and vp; there is no click wiring, so unbind has only fields to reset.
 */
public class MyPublishToSellActivity_ViewBinding implements Unbinder {
  private MyPublishToSellActivity target;

  @UiThread
  public MyPublishToSellActivity_ViewBinding(MyPublishToSellActivity target) {
    // Needs the content view in place, as the search starts at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPublishToSellActivity_ViewBinding(MyPublishToSellActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if the id is absent or the view is not that class.
    target.slideTab = Utils.findRequiredViewAsType(source, R.id.slide_tab, "field 'slideTab'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPublishToSellActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slideTab = null;
    target.vp = null;
  }
}
