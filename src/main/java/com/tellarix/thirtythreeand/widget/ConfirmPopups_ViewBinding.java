/*
 * Connects a ConfirmPopups instance to its inflated view tree. The constructor looks up five
 * required views by id, stores them in the target's fields and routes taps on the cancel and
 * confirm views to the target's onClick. unbind reverses all of it and may be called only once per
 * binding.
 */
package com.tellarix.thirtythreeand.widget;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;

public class ConfirmPopups_ViewBinding implements Unbinder {
  private ConfirmPopups target;

  /**
   * Kept so that unbind can detach the click listeners after the target's fields are cleared.
   */
  private View cancelButton;
  private View confirmButton;

  public ConfirmPopups_ViewBinding(final ConfirmPopups target, View source) {
    this.target = target;

    View cancelButton =
        Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");

    target.tv_cancel = Utils.castView(cancelButton, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    this.cancelButton = cancelButton;
    // Butter Knife's debouncing listener ignores a second tap that arrives before its re-enable
    // step runs on the main thread, so a fast double tap reaches onClick once.
    cancelButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    View confirmButton =
        Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");

    target.tv_confirm = Utils.castView(confirmButton, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    this.confirmButton = confirmButton;
    confirmButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.wvAll = Utils.findRequiredViewAsType(source, R.id.wv_all, "field 'wvAll'", WebView.class);
  }

  @Override
  public void unbind() {
    ConfirmPopups target = this.target;
    // A null target marks a binding that is already unbound, so a second unbind fails at once
    // instead of touching views that were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cancel = null;
    target.tv_confirm = null;
    target.tv_title = null;
    target.tv_content = null;
    target.wvAll = null;

    cancelButton.setOnClickListener(null);
    cancelButton = null;
    confirmButton.setOnClickListener(null);
    confirmButton = null;
  }
}
