// Generated code from Butter Knife. Do not modify!
package com.xx.servicecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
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

/**
 * Binds the search screen's views from a layout root into SearchCarActivity fields and hooks two
 * of them to the activity's single onClick; unbind() reverses both steps.
 */
public class SearchCarActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null value marks the bindings as cleared.
   */
  private SearchCarActivity target;

  /**
   * Kept so unbind() can detach the delete view's listener after target.tvSearchDelete has already
   * been nulled.
   */
  private View view2131099945;

  private View view2131099942;

  /**
   * Uses the activity window's decor view as the lookup root, so the content view must already be
   * set; otherwise the first required lookup throws IllegalStateException naming the missing
   * field.
   */
  @UiThread
  public SearchCarActivity_ViewBinding(SearchCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchCarActivity_ViewBinding(final SearchCarActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException with the quoted description if the id is
    // absent or the view is not the requested type; binding stops there, and fields assigned
    // before it stay set.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvSearchHint = Utils.findRequiredViewAsType(source, R.id.tv_search_hint, "field 'tvSearchHint'", TextView.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridView.class);
    // The view is fetched once and used both for the field and for the click listener, and the
    // description names both uses so an error points at either.
    view = Utils.findRequiredView(source, R.id.tv_search_delete, "field 'tvSearchDelete' and method 'onClick'");
    target.tvSearchDelete = Utils.castView(view, R.id.tv_search_delete, "field 'tvSearchDelete'", TextView.class);
    view2131099945 = view;
    // DebouncingOnClickListener drops a click that arrives before the re-enable it posts has run,
    // and that flag is shared by all such listeners, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the constructor's final target parameter, not
        // this.target, so it keeps the activity reachable until unbind() removes it.
        target.onClick(p0);
      }
    });
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.ivNodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'ivNodata'", ImageView.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
    target.loadError = Utils.findRequiredViewAsType(source, R.id.load_error, "field 'loadError'", LinearLayout.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Same pattern for the cancel view; both listeners call the same onClick, which must tell them
    // apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131099942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", RefreshLayout.class);
    target.swipeList = Utils.findRequiredViewAsType(source, R.id.swipe_list, "field 'swipeList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCarActivity target = this.target;
    // A second call fails fast instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above catches any repeat call.
    this.target = null;

    // Dropping the view references lets the view tree be freed even if the activity object lives
    // on.
    target.etSearch = null;
    target.tvSearchHint = null;
    target.gv = null;
    target.tvSearchDelete = null;
    target.llHistory = null;
    target.ivNodata = null;
    target.hintTv = null;
    target.loadError = null;
    target.fl = null;
    target.ivBack = null;
    target.tvCancel = null;
    target.swipeRefresh = null;
    target.swipeList = null;

    // Removing the listeners releases the activity that each one captured.
    view2131099945.setOnClickListener(null);
    view2131099945 = null;
    view2131099942.setOnClickListener(null);
    view2131099942 = null;
  }
}
