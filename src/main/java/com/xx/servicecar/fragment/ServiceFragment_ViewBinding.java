// Generated code from Butter Knife. Do not modify!
package com.xx.servicecar.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.xx.servicecar.R;
import com.xx.servicecar.widget.CenteredToolbar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Stores the grid and the centred toolbar, found by id in source, into the fragment's fields. No
 * listeners are set, so unbind only nulls those two fields.
 */
public class ServiceFragment_ViewBinding implements Unbinder {
  private ServiceFragment target;

  @UiThread
  public ServiceFragment_ViewBinding(ServiceFragment target, View source) {
    this.target = target;

    // Throws if either id is missing or if the view has another class.
    target.serviceGridView = Utils.findRequiredViewAsType(source, R.id.service_gridView, "field 'serviceGridView'", GridView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CenteredToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceFragment target = this.target;
    // Only one unbind per binding; a second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceGridView = null;
    target.toolbar = null;
  }
}
