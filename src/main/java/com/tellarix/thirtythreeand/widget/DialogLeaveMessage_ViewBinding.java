/*
 * Binds the views of a DialogLeaveMessage layout into the dialog's fields, sends clicks on three
 * of them to its onClick, and undoes both in unbind. The constructor looks up each view by id
 * under a source view and fails at once if a view is missing or has the wrong type. The three
 * clickable views are also kept in this class, so unbind can remove their listeners after it
 * clears the dialog's fields. The binding is used once: a second unbind throws.
 */
package com.tellarix.thirtythreeand.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class DialogLeaveMessage_ViewBinding implements Unbinder {
  private DialogLeaveMessage target;

  /**
   * These references are kept here as well as in the target, because unbind nulls the target's
   * fields first and still needs the views to remove their listeners.
   */
  private View tvCloseView;

  private View tvFabuView;

  private View oneInputView;

  public DialogLeaveMessage_ViewBinding(DialogLeaveMessage target) {
    // The search root is the decor view of the dialog's window, so the content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DialogLeaveMessage_ViewBinding(final DialogLeaveMessage target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.subject_rv, "field 'mRecyclerview'", SwipeMenuRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    // The description names both the field and onClick, so the error for a missing tv_close
    // mentions both of them.
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tv_close' and method 'onClick'");
    target.tv_close = Utils.castView(view, R.id.tv_close, "field 'tv_close'", ImageView.class);
    tvCloseView = view;
    // The debouncing wrapper drops rapid repeat taps and then passes the click to the dialog's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fabu, "field 'tv_fabu' and method 'onClick'");
    target.tv_fabu = Utils.castView(view, R.id.tv_fabu, "field 'tv_fabu'", TextView.class);
    tvFabuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_pinglun, et_input and rl_input are bound only as fields, with no listener.
    target.tv_pinglun = Utils.findRequiredViewAsType(source, R.id.tv_pinglun, "field 'tv_pinglun'", TextView.class);
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
    target.rl_input = Utils.findRequiredViewAsType(source, R.id.rl_input, "field 'rl_input'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.one_input, "field 'one_input' and method 'onClick'");
    target.one_input = Utils.castView(view, R.id.one_input, "field 'one_input'", LinearLayout.class);
    oneInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.two_input = Utils.findRequiredViewAsType(source, R.id.two_input, "field 'two_input'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DialogLeaveMessage target = this.target;
    // target also serves as the bound flag. It is nulled before the rest, so a repeated unbind
    // fails before it touches any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.refreshLayout = null;
    target.tv_close = null;
    target.tv_fabu = null;
    target.tv_pinglun = null;
    target.et_input = null;
    target.rl_input = null;
    target.one_input = null;
    target.two_input = null;

    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    tvFabuView.setOnClickListener(null);
    tvFabuView = null;
    oneInputView.setOnClickListener(null);
    oneInputView = null;
  }
}
