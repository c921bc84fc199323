// Generated code from Butter Knife. Do not modify!
package com.xx.servicecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.xx.servicecar.R;
import com.xx.servicecar.widget.RefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds ToBuyListActivity's refreshable list, its no-data and load-error views, four LinearLayout
 * rows each paired with a TextView, and a title icon; the four rows and the icon send clicks to
 * the activity's onClick.
 */
public class ToBuyListActivity_ViewBinding implements Unbinder {
  private ToBuyListActivity target;

  /**
   * Handles for the five click views; four mirror activity fields, but the title icon is kept only
   * here, so unbind() needs these to detach the listeners.
   */
  private View view2131099875;

  private View view2131099878;

  private View view2131099877;

  private View view2131099874;

  private View view2131099844;

  /**
   * Uses the window's decor view as the lookup root, so the content view must be set before this.
   */
  @UiThread
  public ToBuyListActivity_ViewBinding(ToBuyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToBuyListActivity_ViewBinding(final ToBuyListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException with the quoted description when the id is
    // missing or the type differs, and binding halts with earlier fields already set.
    target.swipeList = Utils.findRequiredViewAsType(source, R.id.swipe_list, "field 'swipeList'", ListView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", RefreshLayout.class);
    target.ivNodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'ivNodata'", ImageView.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
    target.loadError = Utils.findRequiredViewAsType(source, R.id.load_error, "field 'loadError'", LinearLayout.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    // The row is looked up once, stored as llCarYear and used as a click source; castView throws
    // if it is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_car_year, "field 'llCarYear' and method 'onClick'");
    target.llCarYear = Utils.castView(view, R.id.ll_car_year, "field 'llCarYear'", LinearLayout.class);
    view2131099875 = view;
    // Debouncing means rapid taps on any of the rows reach onClick once until the earlier click
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Same field-plus-listener pattern as the llCarYear row.
    view = Utils.findRequiredView(source, R.id.ll_publish_time, "field 'llPublishTime' and method 'onClick'");
    target.llPublishTime = Utils.castView(view, R.id.ll_publish_time, "field 'llPublishTime'", LinearLayout.class);
    view2131099878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // Same pattern again for llCarPrice; the TextView bound just above is a separate field.
    view = Utils.findRequiredView(source, R.id.ll_car_price, "field 'llCarPrice' and method 'onClick'");
    target.llCarPrice = Utils.castView(view, R.id.ll_car_price, "field 'llCarPrice'", LinearLayout.class);
    view2131099877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // The fourth row follows the same pattern.
    view = Utils.findRequiredView(source, R.id.ll_car_type, "field 'llCarType' and method 'onClick'");
    target.llCarType = Utils.castView(view, R.id.ll_car_type, "field 'llCarType'", LinearLayout.class);
    view2131099874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.selectLl = Utils.findRequiredViewAsType(source, R.id.select_ll, "field 'selectLl'", LinearLayout.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    // The title icon gets only a listener; no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.iv_title_Right, "method 'onClick'");
    view2131099844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Five listeners share one onClick, which must branch on the view passed in; each keeps
        // the target parameter, and so the activity, reachable until unbind().
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ToBuyListActivity target = this.target;
    // Throws if unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so the guard catches any later call.
    this.target = null;

    // All sixteen fields are nulled so the activity drops its view references.
    target.swipeList = null;
    target.swipeRefresh = null;
    target.ivNodata = null;
    target.hintTv = null;
    target.loadError = null;
    target.tvYear = null;
    target.llCarYear = null;
    target.tvTime = null;
    target.llPublishTime = null;
    target.tvPrice = null;
    target.llCarPrice = null;
    target.tvType = null;
    target.llCarType = null;
    target.selectLl = null;
    target.line = null;
    target.fl = null;

    // Listener removal goes through the handles, because the title icon was never an activity
    // field.
    view2131099875.setOnClickListener(null);
    view2131099875 = null;
    view2131099878.setOnClickListener(null);
    view2131099878 = null;
    view2131099877.setOnClickListener(null);
    view2131099877 = null;
    view2131099874.setOnClickListener(null);
    view2131099874 = null;
    view2131099844.setOnClickListener(null);
    view2131099844 = null;
  }
}
