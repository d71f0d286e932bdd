/*
 * Connects WithdrawalActivity's fields to views in its layout. Clicks from five of them (tv_left,
 * tv_right, ll_wx, ll_zfb and tv_btn) go to a single onViewClicked method, which must tell them
 * apart by view id. The other six fields are plain lookups. The constructor writes the activity's
 * fields directly, so those fields cannot be private. unbind must be called once to drop the
 * references again.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.Withdrawal;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  private WithdrawalActivity target;

  private View viewTvLeft;

  private View viewTvRight;

  private View viewLlWx;

  private View viewLlZfb;

  private View viewTvBtn;

  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    // Searching from the decor view reaches every view the activity shows.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if tv_left is absent, and castView throws if it is not a TextView. A
    // layout change that removes or retypes a view therefore fails at bind time rather than on
    // first use.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // Each clickable view is also kept in its own field so that unbind can remove the listener set
    // on it.
    viewTvLeft = view;
    // The debouncing listener ignores a click that arrives before its main-thread re-enable post
    // has run, so a fast double tap on any of these views reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.et_tix = Utils.findRequiredViewAsType(source, R.id.et_tix, "field 'et_tix'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_wx, "field 'll_wx' and method 'onViewClicked'");
    // ll_wx and ll_zfb are cast to LinearLayout, so the layout must declare them as LinearLayout
    // or a subclass of it, or binding throws.
    target.ll_wx = Utils.castView(view, R.id.ll_wx, "field 'll_wx'", LinearLayout.class);
    viewLlWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_wxcheck = Utils.findRequiredViewAsType(source, R.id.tv_wxcheck, "field 'tv_wxcheck'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zfb, "field 'll_zfb' and method 'onViewClicked'");
    target.ll_zfb = Utils.castView(view, R.id.ll_zfb, "field 'll_zfb'", LinearLayout.class);
    viewLlZfb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_zfbcheck = Utils.findRequiredViewAsType(source, R.id.tv_zfbcheck, "field 'tv_zfbcheck'", TextView.class);
    // tv_btn is the last clickable view and gets the same debounced routing into onViewClicked as
    // the other four.
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tv_btn' and method 'onViewClicked'");
    target.tv_btn = Utils.castView(view, R.id.tv_btn, "field 'tv_btn'", TextView.class);
    viewTvBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_fwf = Utils.findRequiredViewAsType(source, R.id.tv_fwf, "field 'tv_fwf'", TextView.class);
    target.tv_sl = Utils.findRequiredViewAsType(source, R.id.tv_sl, "field 'tv_sl'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawalActivity target = this.target;
    // target is cleared before anything else, so a second unbind throws instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tv_right = null;
    target.tv_money = null;
    target.et_tix = null;
    target.ll_wx = null;
    target.tv_wxcheck = null;
    target.ll_zfb = null;
    target.tv_zfbcheck = null;
    target.tv_btn = null;
    target.tv_fwf = null;
    target.tv_sl = null;

    // Listeners are removed as well, since each one holds the activity and would keep it reachable
    // from the five views.
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewLlWx.setOnClickListener(null);
    viewLlWx = null;
    viewLlZfb.setOnClickListener(null);
    viewLlZfb = null;
    viewTvBtn.setOnClickListener(null);
    viewTvBtn = null;
  }
}
