/*
 * Connects ConfirmPopupTc's annotated fields to views in the inflated popup layout. It sends taps
 * on cancel and confirm to the target's onClick through DebouncingOnClickListener, which ignores
 * rapid repeat clicks. The constructor does all the binding against the source view. unbind clears
 * every field and listener it set and may run only once.
 */
package com.tellarix.thirtythreeand.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;

public class ConfirmPopupTc_ViewBinding implements Unbinder {
  private ConfirmPopupTc target;

  /**
   * Held so unbind can detach the click listeners after the target's fields are cleared.
   */
  private View cancelClickView;
  private View confirmClickView;

  public ConfirmPopupTc_ViewBinding(final ConfirmPopupTc target, View source) {
    this.target = target;

    View cancelClickView;
    View confirmClickView;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    cancelClickView = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
    target.tv_cancel = Utils.castView(cancelClickView, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    this.cancelClickView = cancelClickView;
    cancelClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    confirmClickView = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
    target.tv_confirm = Utils.castView(confirmClickView, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    this.confirmClickView = confirmClickView;
    confirmClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views have no click handler, so a typed lookup is enough.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.wvAll = Utils.findRequiredViewAsType(source, R.id.wv_all, "field 'wvAll'", SimpleWebView.class);
  }

  @Override
  public void unbind() {
    ConfirmPopupTc target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is set to null on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cancel = null;
    target.tv_confirm = null;
    target.tv_title = null;
    target.tv_content = null;
    target.wvAll = null;

    // Removing the listeners drops the anonymous classes' hold on target, so the popup object can
    // be collected once the views are gone.
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
  }
}
