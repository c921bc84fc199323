// Generated code from Butter Knife. Do not modify!
package com.xx.servicecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.xx.servicecar.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. No listeners are bound, so unbind only clears fields.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the decor view as root, so it must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // The group and its five buttons are all required; each lookup throws if the id is missing or
    // the view has the wrong type.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    // Field and id spellings differ in case here (rbt_Home for rbt_home), while rbt_My uses the
    // same spelling for both.
    target.rbt_Home = Utils.findRequiredViewAsType(source, R.id.rbt_home, "field 'rbt_Home'", RadioButton.class);
    target.rbt_Buycar = Utils.findRequiredViewAsType(source, R.id.rbt_buycar, "field 'rbt_Buycar'", RadioButton.class);
    target.rbt_Sellcar = Utils.findRequiredViewAsType(source, R.id.rbt_sellcar, "field 'rbt_Sellcar'", RadioButton.class);
    target.rbt_Service = Utils.findRequiredViewAsType(source, R.id.rbt_service, "field 'rbt_Service'", RadioButton.class);
    target.rbt_My = Utils.findRequiredViewAsType(source, R.id.rbt_My, "field 'rbt_My'", RadioButton.class);
    target.activityMain2 = Utils.findRequiredViewAsType(source, R.id.activity_main2, "field 'activityMain2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field so the activity holds no view references after unbinding.
    target.radioGroup = null;
    target.rbt_Home = null;
    target.rbt_Buycar = null;
    target.rbt_Sellcar = null;
    target.rbt_Service = null;
    target.rbt_My = null;
    target.activityMain2 = null;
  }
}
