// Generated code from Butter Knife. Do not modify!
package com.xx.servicecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.flyco.tablayout.SlidingTabLayout;
import com.xx.servicecar.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class MyOrderActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which throws if it is already null.
   */
  private MyOrderActivity target;

  /**
   * Held so unbind can remove the listener from the title's right-side view.
   */
  private View view2131099845;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // Uses the decor view as root, so binding must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    View view;
    // SlidingTabLayout is the FlycoTabLayout widget; the lookup throws if the id holds another
    // type.
    target.slideTab = Utils.findRequiredViewAsType(source, R.id.slide_tab, "field 'slideTab'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // This view gets a click listener only and no activity field.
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
    MyOrderActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slideTab = null;
    target.vp = null;

    // Removes the listener so it no longer holds target.
    view2131099845.setOnClickListener(null);
    view2131099845 = null;
  }
}
