/*
 * Wires DialogFriendsShareed1's annotated fields and its click handler to views in the dialog's
 * window, which is what ButterKnife.bind(this) in the dialog's onCreate resolves to. Each view is
 * looked up by ID under the source view and cast, and the lookup fails if the view is missing or
 * of the wrong type. tv_left and ll_number_all also get debouncing click listeners that forward to
 * the dialog's onClick, and unbind reverses all of this.
 */
package com.tellarix.thirtythreeand.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DialogFriendsShareed1_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private DialogFriendsShareed1 target;

  /**
   * Kept only so that unbind can remove the click listener from tv_left.
   */
  private View tvLeftView;

  private View llNumberAllView;

  public DialogFriendsShareed1_ViewBinding(DialogFriendsShareed1 target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public DialogFriendsShareed1_ViewBinding(final DialogFriendsShareed1 target, View source) {
    this.target = target;

    View view;
    target.iv_icon_loading = Utils.findRequiredViewAsType(source, R.id.iv_icon_loading, "field 'iv_icon_loading'", ImageView.class);
    // The field and the click handler share one lookup, and the description string appears in the
    // error if the ID is missing.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // Debouncing drops rapid repeat taps, so one double tap does not call onClick, and through it
    // the listener, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.systemNotifyRv = Utils.findRequiredViewAsType(source, R.id.system_notify_rv, "field 'systemNotifyRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_number_all, "field 'll_number_all' and method 'onClick'");
    target.ll_number_all = Utils.castView(view, R.id.ll_number_all, "field 'll_number_all'", LinearLayout.class);
    llNumberAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DialogFriendsShareed1 target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon_loading = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvNumber = null;
    target.systemNotifyRv = null;
    target.refreshLayout = null;
    target.llAll = null;
    target.ll_number_all = null;

    // Removing the listeners drops each view's reference back to the dialog.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    llNumberAllView.setOnClickListener(null);
    llNumberAllView = null;
  }
}
