// Generated code from Butter Knife. Do not modify!
package com.xx.servicecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.xx.servicecar.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds two fields and four click sources of SettingActivity, with every click feeding the
 * activity's onClick.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Handles for the four click views; only this first one also backs an activity field
   * (btnCommit), so the others can be detached only through their handles.
   */
  private View view2131099820;

  private View view2131099966;

  private View view2131099967;

  private View view2131099968;

  /**
   * Uses the decor view of the activity's window as the lookup root, so the layout must already be
   * set.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view that is not a LinearLayout throws IllegalStateException with the
    // quoted description.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // A single lookup feeds btnCommit and its listener; a view that is not a Button throws
    // IllegalStateException.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131099820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These rows get listeners only; their descriptions name just the method because no field is
    // bound.
    view = Utils.findRequiredView(source, R.id.rl_about_us, "method 'onClick'");
    view2131099966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xieyi, "method 'onClick'");
    view2131099967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cancel, "method 'onClick'");
    view2131099968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onClick, which must tell the four views apart by its
        // argument, and each keeps the target parameter until unbind().
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Fails on a second call because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only two activity fields exist to null.
    target.ll = null;
    target.btnCommit = null;

    // Removing each listener drops that view's reference to the activity.
    view2131099820.setOnClickListener(null);
    view2131099820 = null;
    view2131099966.setOnClickListener(null);
    view2131099966 = null;
    view2131099967.setOnClickListener(null);
    view2131099967 = null;
    view2131099968.setOnClickListener(null);
    view2131099968 = null;
  }
}
