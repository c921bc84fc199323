// Generated code from Butter Knife. Do not modify!
package com.xx.servicecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.xx.servicecar.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds tvInvite and routes taps on btn_share to onClick, which builds the share card. Unbind
 * clears the field and the listener, and it may run only once.
 */
public class RecommentFriendsActivity_ViewBinding implements Unbinder {
  private RecommentFriendsActivity target;

  private View view2131099938;

  @UiThread
  public RecommentFriendsActivity_ViewBinding(RecommentFriendsActivity target) {
    // Views are searched under the decor view, so the activity's content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommentFriendsActivity_ViewBinding(final RecommentFriendsActivity target, View source) {
    this.target = target;

    View view;
    // If tv_invite is missing or not a TextView, IllegalStateException is thrown naming
    // 'tvInvite'.
    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onClick'");
    view2131099938 = view;
    // Debouncing drops a quick second tap, so one burst opens the share panel once.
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
    RecommentFriendsActivity target = this.target;
    // A repeated unbind throws here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInvite = null;

    view2131099938.setOnClickListener(null);
    view2131099938 = null;
  }
}
