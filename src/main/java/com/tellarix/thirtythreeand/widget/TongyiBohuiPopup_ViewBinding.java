/*
 * Wires TongyiBohuiPopup's annotated fields to views found in the inflated popup layout, and
 * routes taps on the cancel row and the confirm button to the popup's onClick. ButterKnife.bind in
 * the popup's constructor creates this object. Each lookup throws if the required view is missing
 * or has the wrong type. unbind reverses the work and can succeed only once.
 */
package com.tellarix.thirtythreeand.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;

public class TongyiBohuiPopup_ViewBinding implements Unbinder {
  private TongyiBohuiPopup target;

  private View llCancelView;
  private View tvEvaluationView;

  public TongyiBohuiPopup_ViewBinding(final TongyiBohuiPopup target, View source) {
    this.target = target;

    View view;
    target.et_type = Utils.findRequiredViewAsType(source, R.id.et_type, "field 'et_type'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_cancel, "field 'll_cancel' and method 'onClick'");
    target.ll_cancel = Utils.castView(view, R.id.ll_cancel, "field 'll_cancel'", LinearLayout.class);
    // Kept so unbind can detach this click listener later.
    llCancelView = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive before the main thread
    // re-enables it, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluation, "field 'tv_evaluation' and method 'onClick'");
    target.tv_evaluation = Utils.castView(view, R.id.tv_evaluation, "field 'tv_evaluation'", TextView.class);
    tvEvaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_money = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'll_money'", LinearLayout.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
  }

  @Override
  public void unbind() {
    TongyiBohuiPopup target = this.target;
    // Clearing target first makes a second unbind call throw here instead of repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_type = null;
    target.ll_cancel = null;
    target.tv_evaluation = null;
    target.tv_title = null;
    target.ll_money = null;
    target.et_money = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the target.
    llCancelView.setOnClickListener(null);
    llCancelView = null;
    tvEvaluationView.setOnClickListener(null);
    tvEvaluationView = null;
  }
}
