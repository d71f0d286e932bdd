/*
 * Binds ConfirmPopupWenjuan's five view fields from its inflated layout and routes clicks on both
 * buttons to its onClick. unbind reverses this, clearing the fields and the click listeners.
 */
package com.tellarix.thirtythreeand.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;

public class ConfirmPopupWenjuan_ViewBinding implements Unbinder {
  private ConfirmPopupWenjuan target;

  private View cancelView;
  private View confirmView;

  public ConfirmPopupWenjuan_ViewBinding(ConfirmPopupWenjuan target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, so a layout lacking any of the
    // five ids fails at bind time. The debouncing listener drops rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    // Kept so that unbind can still remove the listener after target's fields have been nulled.
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.wvAll = Utils.findRequiredViewAsType(source, R.id.wv_all, "field 'wvAll'", SimpleWebView.class);
  }

  @Override
  public void unbind() {
    ConfirmPopupWenjuan target = this.target;
    // unbind works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cancel = null;
    target.tv_confirm = null;
    target.tv_title = null;
    target.tv_content = null;
    target.wvAll = null;

    // Removing the listeners drops the anonymous classes' references to the popup object.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
