// Generated code from Butter Knife. Do not modify!
package com.xx.servicecar.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.xx.servicecar.R;
import com.xx.servicecar.widget.CenteredToolbar;
import com.xx.servicecar.widget.ExpandableHeightListView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects a SellCarFragment to its layout. Five views are found by id, cast and stored in the
 * fragment's fields. Two more, the sell text and the fast valuation text, get debounced listeners
 * that call target.onClick. unbind, allowed once, nulls the five fields and removes both
 * listeners.
 */
public class SellCarFragment_ViewBinding implements Unbinder {
  private SellCarFragment target;

  private View view2131100001;

  private View view2131100059;

  @UiThread
  public SellCarFragment_ViewBinding(final SellCarFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step. It throws if the id is missing or the
    // view has another class. These five views get fields but no listeners.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.tvApplayNum = Utils.findRequiredViewAsType(source, R.id.tv_applay_num, "field 'tvApplayNum'", TextView.class);
    target.lvQuestion = Utils.findRequiredViewAsType(source, R.id.lv_question, "field 'lvQuestion'", ExpandableHeightListView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CenteredToolbar.class);
    // Both click views share onClick(View), which has to tell them apart by the view passed in.
    // They are kept in fields here only so that unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.tv_sellcar, "method 'onClick'");
    view2131100001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fast_valuation, "method 'onClick'");
    view2131100059 = view;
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
    SellCarFragment target = this.target;
    // Fails on a second call; target is cleared first so the binding counts as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.banner = null;
    target.tvApplayNum = null;
    target.lvQuestion = null;
    target.toolbar = null;

    view2131100001.setOnClickListener(null);
    view2131100001 = null;
    view2131100059.setOnClickListener(null);
    view2131100059 = null;
  }
}
