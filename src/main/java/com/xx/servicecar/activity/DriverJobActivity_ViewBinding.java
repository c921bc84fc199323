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

public class DriverJobActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind clears it, so a repeat call throws.
   */
  private DriverJobActivity target;

  /**
   * Keeps the R.id.tv_title_Right view so unbind can remove the click listener set on it.
   */
  private View view2131099845;

  /**
   * Searches the window's decor view, so the content view must already be set.
   */
  @UiThread
  public DriverJobActivity_ViewBinding(DriverJobActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverJobActivity_ViewBinding(final DriverJobActivity target, View source) {
    this.target = target;

    View view;
    target.swipeList = Utils.findRequiredViewAsType(source, R.id.swipe_list, "field 'swipeList'", ListView.class);
    // RefreshLayout is the app's own class, so the view at R.id.swipeRefresh must be that type or
    // binding throws IllegalStateException.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", RefreshLayout.class);
    target.ivNodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'ivNodata'", ImageView.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
    target.loadError = Utils.findRequiredViewAsType(source, R.id.load_error, "field 'loadError'", LinearLayout.class);
    // The title's right-hand text is found only as a click target. It forwards taps to
    // target.onClick, which DriverJobActivity uses to open the publish or login screen.
    view = Utils.findRequiredView(source, R.id.tv_title_Right, "method 'onClick'");
    view2131099845 = view;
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
    DriverJobActivity target = this.target;
    // Throws if unbind already ran, because target is then null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeList = null;
    target.swipeRefresh = null;
    target.ivNodata = null;
    target.hintTv = null;
    target.loadError = null;

    // Removing the listener drops the view's hold on the captured activity.
    view2131099845.setOnClickListener(null);
    view2131099845 = null;
  }
}
