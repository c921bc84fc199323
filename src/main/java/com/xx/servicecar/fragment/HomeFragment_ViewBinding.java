// Generated code from Butter Knife. Do not modify!
package com.xx.servicecar.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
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
 * Connects a HomeFragment's refresh layout, list and header views to its fields, sends taps on
 * three views to its onClick, and undoes both in unbind.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View view2131100040;

  private View view2131099941;

  private View view2131100041;

  /**
   * Must run on the UI thread with source holding the inflated layout; a missing id fails at once,
   * with the field or method quoted in the message.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", RefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Location is both a field and a tap source, so its view is cast to TextView and also kept for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view2131100040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSuspensionBar = Utils.findRequiredViewAsType(source, R.id.suspension_bar, "field 'mSuspensionBar'", RelativeLayout.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvNickname'", TextView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_Search, "field 'llSearch'", LinearLayout.class);
    target.tvMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'tvMessageCount'", TextView.class);
    // The et_search and rl_message views only get a tap listener; the fragment keeps no field for
    // them.
    view = Utils.findRequiredView(source, R.id.et_search, "method 'onClick'");
    view2131099941 = view;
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
   * Valid once: target is cleared before anything else, so a repeated call throws instead of
   * clearing the fields a second time.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.recyclerView = null;
    target.tvLocation = null;
    target.mSuspensionBar = null;
    target.tvNickname = null;
    target.llSearch = null;
    target.tvMessageCount = null;

    // Taking the listeners off leaves the old views with no path back to the fragment.
    view2131100040.setOnClickListener(null);
    view2131100040 = null;
    view2131099941.setOnClickListener(null);
    view2131099941 = null;
    view2131100041.setOnClickListener(null);
    view2131100041 = null;
  }
}
