/*
 * Connects SelectCarPicActivity to its layout. The constructor looks up five views by id into the
 * activity's fields and fails if any required view is missing. It also routes clicks on the add
 * icon and on the title's right text to the activity's onClick. unbind undoes all of this once,
 * clearing the fields and detaching the listeners.
 */
package com.xx.servicecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xx.servicecar.R;

public class SelectCarPicActivity_ViewBinding<T extends SelectCarPicActivity> implements Unbinder {
  protected T target;

  private View ivAddView;

  private View titleRightView;

  @UiThread
  public SelectCarPicActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.gvPic = Utils.findRequiredViewAsType(source, R.id.gv_pic, "field 'gvPic'", GridView.class);
    target.ivNodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'ivNodata'", ImageView.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
    target.loadError = Utils.findRequiredViewAsType(source, R.id.load_error, "field 'loadError'", LinearLayout.class);
    // iv_add is both a field and a click target, so it is found once and then cast for the field.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one is handled, so
    // a quick double tap does not open the selector twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_Right, "method 'onClick'");
    // This reference exists only so unbind can detach the listener, since the activity has no
    // field for tv_title_Right.
    titleRightView = view;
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
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gvPic = null;
    target.ivNodata = null;
    target.hintTv = null;
    target.loadError = null;
    target.ivAdd = null;

    ivAddView.setOnClickListener(null);
    ivAddView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;

    this.target = null;
  }
}
