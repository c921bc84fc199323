// Generated code from Butter Knife. Do not modify!
package com.xx.servicecar.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.xx.servicecar.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects a MyFragment to the views of its inflated layout. The constructor looks up twelve views
 * by id in source, stores the name text and the head image in the fragment's fields, and gives all
 * twelve views the same debounced click listener, which forwards to target.onClick. unbind
 * reverses this once: it clears the fragment's two fields and removes every listener. So unbind
 * must come after the constructor, and it may run only one time per instance.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats a null here as proof that it already
   * ran.
   */
  private MyFragment target;

  /**
   * Each of the twelve View fields keeps one clicked view so that unbind can later take its
   * listener off.
   */
  private View view2131099892;

  private View view2131099979;

  private View view2131100057;

  private View view2131100049;

  private View view2131100050;

  private View view2131100051;

  private View view2131100052;

  private View view2131100053;

  private View view2131100054;

  private View view2131100055;

  private View view2131100056;

  private View view2131100048;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if source lacks this id and puts the
    // description string in the message. A layout missing any of these ids therefore fails here
    // rather than later with a null.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
    // castView checks the found view's class and throws if it is not a TextView; the same object
    // is also kept below for its listener.
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    view2131099892 = view;
    // All twelve listeners forward to one onClick(View), so the fragment must tell the sources
    // apart by the view it receives. DebouncingOnClickListener ignores a click that comes right
    // after an accepted one until the main thread catches up, so a double tap does not run onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onClick'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    view2131099979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are only wired for clicks; the fragment gets no field for them.
    view = Utils.findRequiredView(source, R.id.rl_setting, "method 'onClick'");
    view2131100057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mycar_list, "method 'onClick'");
    view2131100049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order, "method 'onClick'");
    view2131100050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wallet, "method 'onClick'");
    view2131100051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_collect, "method 'onClick'");
    view2131100052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tosell, "method 'onClick'");
    view2131100053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tobuy, "method 'onClick'");
    view2131100054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_job, "method 'onClick'");
    view2131100055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_recomment_friends, "method 'onClick'");
    view2131100056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit, "method 'onClick'");
    view2131100048 = view;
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
    MyFragment target = this.target;
    // A second unbind ends here with an exception instead of dereferencing views that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, with the local copy used below, so the binding counts as spent even if a
    // later step throws.
    this.target = null;

    // Nulling these fields means the fragment no longer holds views from a hierarchy it has left.
    target.tvName = null;
    target.ivHead = null;

    // Each listener is an inner object that captured target, so removing it stops the views from
    // keeping the fragment reachable.
    view2131099892.setOnClickListener(null);
    view2131099892 = null;
    view2131099979.setOnClickListener(null);
    view2131099979 = null;
    view2131100057.setOnClickListener(null);
    view2131100057 = null;
    view2131100049.setOnClickListener(null);
    view2131100049 = null;
    view2131100050.setOnClickListener(null);
    view2131100050 = null;
    view2131100051.setOnClickListener(null);
    view2131100051 = null;
    view2131100052.setOnClickListener(null);
    view2131100052 = null;
    view2131100053.setOnClickListener(null);
    view2131100053 = null;
    view2131100054.setOnClickListener(null);
    view2131100054 = null;
    view2131100055.setOnClickListener(null);
    view2131100055 = null;
    view2131100056.setOnClickListener(null);
    view2131100056 = null;
    view2131100048.setOnClickListener(null);
    view2131100048 = null;
  }
}
