// Generated code from Butter Knife. Do not modify!
package com.xx.servicecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.flyco.tablayout.SlidingTabLayout;
import com.xx.servicecar.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires slideTab, vp and ll plus one click handler on tv_title_Right for the activity.
 * Construction and unbind must pair up, because unbind refuses a second call.
 */
public class MyPublishToBuyActivity_ViewBinding implements Unbinder {
  private MyPublishToBuyActivity target;

  private View view2131099845;

  @UiThread
  public MyPublishToBuyActivity_ViewBinding(MyPublishToBuyActivity target) {
    // Looks views up under the decor view, which only holds them after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPublishToBuyActivity_ViewBinding(final MyPublishToBuyActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class raises IllegalStateException with the quoted text in
    // the message.
    target.slideTab = Utils.findRequiredViewAsType(source, R.id.slide_tab, "field 'slideTab'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_title_Right, "method 'onClick'");
    view2131099845 = view;
    // Clicks go through the debouncing listener, which lets at most one of a quick burst through
    // to onClick.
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
    MyPublishToBuyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw rather than touch fields twice.
    this.target = null;

    target.slideTab = null;
    target.vp = null;
    target.ll = null;

    // Detaching the listener also releases the anonymous class's reference to the activity.
    view2131099845.setOnClickListener(null);
    view2131099845 = null;
  }
}
