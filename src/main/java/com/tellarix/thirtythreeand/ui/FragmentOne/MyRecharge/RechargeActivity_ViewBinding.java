/*
 * Connects RechargeActivity's annotated fields and click method to the views in its layout. The
 * constructor looks up each required view by id, casts it and stores it in the activity. tv_left
 * and tv_ok also get debouncing listeners that forward to onViewClicked. unbind clears those
 * fields and listeners, and it may be called only once.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyRecharge;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.widget.NoScrollGridView;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View tvLeftView;

  private View tvOkView;

  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // With no source given, lookups search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // A missing view throws, and the quoted text names the field and method in the error.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // The debouncing listener drops a repeated click that arrives right after one already being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.sgvGrid = Utils.findRequiredViewAsType(source, R.id.sgv_grid, "field 'sgvGrid'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // A second unbind call throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.sgvGrid = null;
    target.tvOk = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
