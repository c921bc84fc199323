// Generated code from Butter Knife. Do not modify!
package com.xx.servicecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.xx.servicecar.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class InsuranceTypeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind clears it and throws if called again.
   */
  private InsuranceTypeActivity target;

  /**
   * Held so unbind can detach the listeners. The back text is also stored in tvBack.
   */
  private View view2131099953;

  private View view2131099845;

  @UiThread
  public InsuranceTypeActivity_ViewBinding(InsuranceTypeActivity target) {
    // Uses the decor view as root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InsuranceTypeActivity_ViewBinding(final InsuranceTypeActivity target, View source) {
    this.target = target;

    View view;
    // Two ListViews and a DrawerLayout are required; a missing or mistyped view throws here.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.listCity = Utils.findRequiredViewAsType(source, R.id.list_city, "field 'listCity'", ListView.class);
    // One lookup provides both the tvBack field and its click target. castView throws if it is not
    // a TextView.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131099953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title's right-side view gets a click listener only.
    view = Utils.findRequiredView(source, R.id.tv_title_Right, "method 'onClick'");
    view2131099845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners forward to the activity's single onClick, which must tell them apart by
        // view id.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InsuranceTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.drawerLayout = null;
    target.listCity = null;
    target.tvBack = null;

    // Detaching drops each listener's captured reference to target.
    view2131099953.setOnClickListener(null);
    view2131099953 = null;
    view2131099845.setOnClickListener(null);
    view2131099845 = null;
  }
}
