// Generated code from Butter Knife. Do not modify!
package com.xx.servicecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.xx.servicecar.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds tvBalance and attaches one shared click route for iv_hint, rl_withdraw_details and
 * rl_withdraw. All three call the same onClick, so the activity must tell them apart by view id.
 */
public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  /**
   * Each of these three fields keeps one clicked view so unbind can detach its listener; none is
   * exposed to the activity.
   */
  private View view2131099932;

  private View view2131099935;

  private View view2131099934;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // The decor view is the search root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // findRequiredView throws if iv_hint is absent; the quoted text names the method that needed
    // it.
    view = Utils.findRequiredView(source, R.id.iv_hint, "method 'onClick'");
    view2131099932 = view;
    // Debounced: a rapid second tap on any bound view is dropped until the main thread re-enables
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_withdraw_details, "method 'onClick'");
    view2131099935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_withdraw, "method 'onClick'");
    view2131099934 = view;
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
    MyWalletActivity target = this.target;
    // Unbind works once; after it target is null and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalance = null;

    // Listeners are removed in the order they were set, each before its field is cleared.
    view2131099932.setOnClickListener(null);
    view2131099932 = null;
    view2131099935.setOnClickListener(null);
    view2131099935 = null;
    view2131099934.setOnClickListener(null);
    view2131099934 = null;
  }
}
