// Generated code from Butter Knife. Do not modify!
package com.xx.servicecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.xx.servicecar.R;
import com.xx.servicecar.widget.CountEditView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds WithDrawActivity's balance text, money input, all-balance text, commit button and ll
 * layout; the all-balance text and the commit button both send clicks to target.onClick.
 */
public class WithDrawActivity_ViewBinding implements Unbinder {
  private WithDrawActivity target;

  /**
   * Held only so unbind can take the click listeners off these two views.
   */
  private View view2131099991;

  private View view2131099820;

  @UiThread
  public WithDrawActivity_ViewBinding(WithDrawActivity target) {
    // The decor view is the lookup root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawActivity_ViewBinding(final WithDrawActivity target, View source) {
    this.target = target;

    View view;
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // The et_money view must be a CountEditView; findRequiredViewAsType throws if the view is
    // missing or of another type.
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", CountEditView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_balance, "field 'tvAllBalance' and method 'onClick'");
    target.tvAllBalance = Utils.castView(view, R.id.tv_all_balance, "field 'tvAllBalance'", TextView.class);
    view2131099991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_commit gets both a field and a listener, so onClick must tell it from tv_all_balance by
    // the view id.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131099820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawActivity target = this.target;
    // Throws on a second unbind, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalance = null;
    target.etMoney = null;
    target.tvAllBalance = null;
    target.btnCommit = null;
    target.ll = null;

    // Listeners are detached so these views no longer call into the released activity.
    view2131099991.setOnClickListener(null);
    view2131099991 = null;
    view2131099820.setOnClickListener(null);
    view2131099820 = null;
  }
}
