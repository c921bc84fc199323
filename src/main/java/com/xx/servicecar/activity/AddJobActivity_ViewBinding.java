// Generated code from Butter Knife. Do not modify!
package com.xx.servicecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.xx.servicecar.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Sets AddJobActivity's view fields from the views under a root view and sends clicks on three
 * rows and the publish button to the activity's onClick; unbind undoes both.
 */
public class AddJobActivity_ViewBinding implements Unbinder {
  private AddJobActivity target;

  /**
   * Keeps the rl_sex view so unbind can remove its listener; the next three fields do the same for
   * rl_my_graduate, rl_work_address and btn_publish.
   */
  private View view2131099771;

  private View view2131099776;

  private View view2131099778;

  private View view2131099781;

  @UiThread
  public AddJobActivity_ViewBinding(AddJobActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddJobActivity_ViewBinding(final AddJobActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id isn't under source or the view isn't of the given
    // class; the quoted text names the field in that error.
    target.etConectName = Utils.findRequiredViewAsType(source, R.id.et_conect_name, "field 'etConectName'", EditText.class);
    target.etConectPhone = Utils.findRequiredViewAsType(source, R.id.et_conect_phone, "field 'etConectPhone'", EditText.class);
    target.etWechat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'etWechat'", EditText.class);
    target.etAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
    target.etExperience = Utils.findRequiredViewAsType(source, R.id.et_experience, "field 'etExperience'", EditText.class);
    target.etEvaluation = Utils.findRequiredViewAsType(source, R.id.et_evaluation, "field 'etEvaluation'", EditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvMyGraduate = Utils.findRequiredViewAsType(source, R.id.tv_my_graduate, "field 'tvMyGraduate'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sex, "method 'onClick'");
    view2131099771 = view;
    // The debouncing listener ignores any debounced click that arrives before a runnable it posts
    // re-enables clicks, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four sources call the same onClick, which gets the clicked view as its only clue to
        // which one it was.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_graduate, "method 'onClick'");
    view2131099776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_work_address, "method 'onClick'");
    view2131099778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_publish, "method 'onClick'");
    view2131099781 = view;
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
    AddJobActivity target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etConectName = null;
    target.etConectPhone = null;
    target.etWechat = null;
    target.etAge = null;
    target.etExperience = null;
    target.etEvaluation = null;
    target.tvSex = null;
    target.tvMyGraduate = null;
    target.tvAddress = null;

    // Removing listeners matters because each captured the activity, so a view left alive would
    // otherwise keep it from being collected.
    view2131099771.setOnClickListener(null);
    view2131099771 = null;
    view2131099776.setOnClickListener(null);
    view2131099776 = null;
    view2131099778.setOnClickListener(null);
    view2131099778 = null;
    view2131099781.setOnClickListener(null);
    view2131099781 = null;
  }
}
