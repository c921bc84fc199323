// Generated code from Butter Knife. Do not modify!
package com.xx.servicecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.xx.servicecar.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class DetailCarActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind clears it, and a null value makes a second unbind throw.
   */
  private DetailCarActivity target;

  /**
   * These three fields keep the clicked views so unbind can remove their listeners. view2131099987
   * is R.id.btn_deal, and the next two are R.id.iv_title_Right and R.id.iv_title_Right1 in lookup
   * order.
   */
  private View view2131099987;

  private View view2131099844;

  private View view2131099843;

  @UiThread
  public DetailCarActivity_ViewBinding(DetailCarActivity target) {
    // Binds against the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailCarActivity_ViewBinding(final DetailCarActivity target, View source) {
    this.target = target;

    View view;
    // The FrameLayout at R.id.webView goes into webViews. A missing or differently typed view
    // throws IllegalStateException.
    target.webViews = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webViews'", FrameLayout.class);
    // R.id.btn_deal is both a field and a click target. It is found once as a View, then cast to
    // TextView for the field, and the same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.btn_deal, "field 'btnDeal' and method 'onClick'");
    target.btnDeal = Utils.castView(view, R.id.btn_deal, "field 'btnDeal'", TextView.class);
    view2131099987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    // The two title views only need clicks. All three listeners pass the clicked view to
    // target.onClick, and that view is how the handler tells them apart.
    view = Utils.findRequiredView(source, R.id.iv_title_Right, "method 'onClick'");
    view2131099844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_Right1, "method 'onClick'");
    view2131099843 = view;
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
    DetailCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webViews = null;
    target.btnDeal = null;
    target.rl = null;

    // Detaching the listeners drops the captured target from the views before the fields are
    // nulled.
    view2131099987.setOnClickListener(null);
    view2131099987 = null;
    view2131099844.setOnClickListener(null);
    view2131099844 = null;
    view2131099843.setOnClickListener(null);
    view2131099843 = null;
  }
}
