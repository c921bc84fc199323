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
import butterknife.internal.Utils;
import com.xx.servicecar.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class MessageFirstActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. This binding has no listeners, so unbind only clears fields.
   */
  private MessageFirstActivity target;

  @UiThread
  public MessageFirstActivity_ViewBinding(MessageFirstActivity target) {
    // Uses the decor view as root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageFirstActivity_ViewBinding(MessageFirstActivity target, View source) {
    this.target = target;

    // The list, the error and plain layouts, the no-data image and the hint text are all required;
    // a missing or mistyped view throws.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.loadError = Utils.findRequiredViewAsType(source, R.id.load_error, "field 'loadError'", LinearLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.ivNodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'ivNodata'", ImageView.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFirstActivity target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity keeps no view references after these lines.
    target.lv = null;
    target.loadError = null;
    target.ll = null;
    target.ivNodata = null;
    target.hintTv = null;
  }
}
