// Generated code from Butter Knife. Do not modify!
package com.xx.servicecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.xx.servicecar.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class EvalActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose views are filled in. unbind sets this to null, which is how a repeated
   * unbind is detected.
   */
  private EvalActivity target;

  /**
   * Held only so unbind can detach the click listener from the commit button.
   */
  private View view2131099820;

  @UiThread
  public EvalActivity_ViewBinding(EvalActivity target) {
    // Searches the window's decor view, so this must run after the activity has set its content
    // view; otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvalActivity_ViewBinding(final EvalActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent from source or the view is not of the given
    // type, so the layout must contain all three views.
    target.rbScore = Utils.findRequiredViewAsType(source, R.id.rb_score, "field 'rbScore'", RatingBar.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.cbAnonymous = Utils.findRequiredViewAsType(source, R.id.cb_anonymous, "field 'cbAnonymous'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    view2131099820 = view;
    // The listener captures target, so it keeps the activity reachable until unbind removes it.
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
    EvalActivity target = this.target;
    // Throws on a second unbind, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbScore = null;
    target.etComment = null;
    target.cbAnonymous = null;

    view2131099820.setOnClickListener(null);
    view2131099820 = null;
  }
}
