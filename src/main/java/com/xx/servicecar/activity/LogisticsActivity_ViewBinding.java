// Generated code from Butter Knife. Do not modify!
package com.xx.servicecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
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

public class LogisticsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and checked there to reject a second call.
   */
  private LogisticsActivity target;

  /**
   * This field and the next are held so unbind can detach the two row listeners.
   */
  private View view2131099919;

  private View view2131099920;

  @UiThread
  public LogisticsActivity_ViewBinding(LogisticsActivity target) {
    // Uses the decor view as root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsActivity_ViewBinding(final LogisticsActivity target, View source) {
    this.target = target;

    View view;
    // Bound as a plain View with no type check; any view with this id will do.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
    // The no-data image, error layout and hint text are all required here, even if the activity
    // shows them only in some states.
    target.ivNodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'ivNodata'", ImageView.class);
    target.loadError = Utils.findRequiredViewAsType(source, R.id.load_error, "field 'loadError'", LinearLayout.class);
    target.swipeList = Utils.findRequiredViewAsType(source, R.id.swipe_list, "field 'swipeList'", ListView.class);
    // RefreshLayout comes from the app's widget package and must be the exact type found under
    // swipeRefresh, or the lookup throws.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", RefreshLayout.class);
    // The time and start-address rows get click listeners only, with no activity fields.
    view = Utils.findRequiredView(source, R.id.ll_logistic_time, "method 'onClick'");
    view2131099919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both rows forward to the activity's single onClick, which separates them by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_start_address, "method 'onClick'");
    view2131099920 = view;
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
    LogisticsActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.hintTv = null;
    target.ivNodata = null;
    target.loadError = null;
    target.swipeList = null;
    target.swipeRefresh = null;

    // Detaching drops each listener's captured reference to target.
    view2131099919.setOnClickListener(null);
    view2131099919 = null;
    view2131099920.setOnClickListener(null);
    view2131099920 = null;
  }
}
