// Generated code from Butter Knife. Do not modify!
package com.xx.servicecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.xx.servicecar.R;
import java.lang.IllegalStateException;
import java.lang.Override;
import xx.com.sidebar.widget.PinnedHeaderListView;
import xx.com.sidebar.widget.SideBar;

/**
 * Binds the city picker's views into SelectCityActivity and routes clicks on three views (back,
 * current location and reset location) to its single onClick method.
 */
public class SelectCityActivity_ViewBinding implements Unbinder {
  private SelectCityActivity target;

  /**
   * One handle per click view, so unbind() can remove each listener whether or not the activity
   * holds a field for that view.
   */
  private View view2131099953;

  private View view2131099949;

  /**
   * The reset-location view is never stored on the activity, so this field is the only handle
   * unbind() has to remove its listener.
   */
  private View view2131099950;

  /**
   * Convenience form rooted at the window's decor view; call it only after the content view is
   * set.
   */
  @UiThread
  public SelectCityActivity_ViewBinding(SelectCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCityActivity_ViewBinding(final SelectCityActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is missing or
    // has another type.
    target.listCity = Utils.findRequiredViewAsType(source, R.id.list_city, "field 'listCity'", ListView.class);
    target.pinnedHeaderListView = Utils.findRequiredViewAsType(source, R.id.pinnedHeaderListView, "field 'pinnedHeaderListView'", PinnedHeaderListView.class);
    // Fetched once, cast to TextView for tvBack, then given a listener; a view of the wrong type
    // throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131099953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sideBar'", SideBar.class);
    // Same pattern: tvCurrentLocation is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.tv_current_location, "field 'tvCurrentLocation' and method 'onClick'");
    target.tvCurrentLocation = Utils.castView(view, R.id.tv_current_location, "field 'tvCurrentLocation'", TextView.class);
    view2131099949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCurrentloaction = Utils.findRequiredViewAsType(source, R.id.ll_currentloaction, "field 'llCurrentloaction'", LinearLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    // The description names only the method, since no field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_reset_location, "method 'onClick'");
    view2131099950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onClick, so it must branch on the clicked view, and
        // each keeps the captured target until unbind().
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCityActivity target = this.target;
    // Guards against a second unbind(); target is nulled before the fields so repeat calls are
    // caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the seven activity fields are nulled here; the three click views are handled below.
    target.listCity = null;
    target.pinnedHeaderListView = null;
    target.tvBack = null;
    target.sideBar = null;
    target.tvCurrentLocation = null;
    target.llCurrentloaction = null;
    target.drawerLayout = null;

    // Each stored click view has its listener removed and its handle dropped, which releases the
    // captured activity.
    view2131099953.setOnClickListener(null);
    view2131099953 = null;
    view2131099949.setOnClickListener(null);
    view2131099949 = null;
    view2131099950.setOnClickListener(null);
    view2131099950 = null;
  }
}
