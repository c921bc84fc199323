// Generated code from Butter Knife. Do not modify!
package com.xx.servicecar.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.xx.servicecar.R;
import com.xx.servicecar.widget.RefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects a BuyCarFragment's view fields to views in its layout, routes taps on seven views to
 * the fragment's onClick, and undoes both in unbind.
 */
public class BuyCarFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how a second unbind is detected.
   */
  private BuyCarFragment target;

  /**
   * Each of these fields holds one clickable view, so that unbind can remove its listener later.
   */
  private View view2131100040;

  private View view2131099874;

  private View view2131099941;

  private View view2131100043;

  private View view2131099875;

  private View view2131099877;

  private View view2131100041;

  /**
   * Must run on the UI thread after the fragment's layout has been inflated into source; every
   * lookup is required, so a layout missing one of these ids fails here with a message naming the
   * field or method.
   */
  @UiThread
  public BuyCarFragment_ViewBinding(final BuyCarFragment target, View source) {
    this.target = target;

    View view;
    target.tvMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'tvMessageCount'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // The location text is both a field and a tap source, so the view found here is cast to
    // TextView and also kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view2131100040 = view;
    // The debouncing listener drops a second tap that arrives before the first has finished being
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven tap sources share the fragment's single onClick, which receives the tapped
        // view and has to tell the sources apart by id.
        target.onClick(p0);
      }
    });
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.swipe_list = Utils.findRequiredViewAsType(source, R.id.swipe_list, "field 'swipe_list'", ListView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", RefreshLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_Search, "field 'llSearch'", LinearLayout.class);
    target.loadError = Utils.findRequiredViewAsType(source, R.id.load_error, "field 'loadError'", LinearLayout.class);
    // From here on, views are looked up only to attach a tap listener; the fragment keeps no field
    // for them.
    view = Utils.findRequiredView(source, R.id.ll_car_type, "method 'onClick'");
    view2131099874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search, "method 'onClick'");
    view2131099941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car_address, "method 'onClick'");
    view2131100043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car_year, "method 'onClick'");
    view2131099875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car_price, "method 'onClick'");
    view2131099877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message, "method 'onClick'");
    view2131100041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Call once, when the fragment's views are destroyed; a second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    BuyCarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the check above rejects any later call.
    this.target = null;

    // Nulling the fields lets the fragment drop its references to the views being destroyed.
    target.tvMessageCount = null;
    target.line = null;
    target.tvLocation = null;
    target.tvYear = null;
    target.tvAddress = null;
    target.tvType = null;
    target.tvPrice = null;
    target.swipe_list = null;
    target.swipeRefresh = null;
    target.noData = null;
    target.llSearch = null;
    target.loadError = null;

    // Removing the listeners leaves the detached views with no path back to the fragment through
    // target.
    view2131100040.setOnClickListener(null);
    view2131100040 = null;
    view2131099874.setOnClickListener(null);
    view2131099874 = null;
    view2131099941.setOnClickListener(null);
    view2131099941 = null;
    view2131100043.setOnClickListener(null);
    view2131100043 = null;
    view2131099875.setOnClickListener(null);
    view2131099875 = null;
    view2131099877.setOnClickListener(null);
    view2131099877 = null;
    view2131100041.setOnClickListener(null);
    view2131100041 = null;
  }
}
