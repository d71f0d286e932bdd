/*
 * Connects a ConfirmPopuphd to its inflated view through ButterKnife. It fills the five @BindView
 * fields by id and gives the cancel and confirm buttons debouncing click listeners that call
 * ConfirmPopuphd.onClick, which tells the two apart by view id. unbind clears those fields and
 * detaches both listeners, and can run only once.
 */
package com.tellarix.thirtythreeand.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;

public class ConfirmPopuphd_ViewBinding implements Unbinder {
  private ConfirmPopuphd target;

  private View view2131363629;

  private View view2131363647;

  /**
   * Runs inside ButterKnife.bind in the ConfirmPopuphd constructor, before any text is set. A
   * missing id, or a view of the wrong type, throws with the field name in the message; wv_all
   * must be a SimpleWebView.
   */
  public ConfirmPopuphd_ViewBinding(final ConfirmPopuphd target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    view2131363629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    view2131363647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.wvAll = Utils.findRequiredViewAsType(source, R.id.wv_all, "field 'wvAll'", SimpleWebView.class);
  }

  @Override
  public void unbind() {
    ConfirmPopuphd target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cancel = null;
    target.tv_confirm = null;
    target.tv_title = null;
    target.tv_content = null;
    target.wvAll = null;

    view2131363629.setOnClickListener(null);
    view2131363629 = null;
    view2131363647.setOnClickListener(null);
    view2131363647 = null;
  }
}
