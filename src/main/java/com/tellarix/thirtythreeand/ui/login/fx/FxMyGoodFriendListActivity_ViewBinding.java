/*
 * Wires FxMyGoodFriendListActivity's Butter Knife fields and click handlers to its layout. The
 * constructor looks up each required view, assigns it to the activity, and gives the left, first
 * and second text views debouncing click listeners. unbind clears the activity's fields and those
 * listeners, and may run only once: a second call throws IllegalStateException.
 */
package com.tellarix.thirtythreeand.ui.login.fx;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FxMyGoodFriendListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private FxMyGoodFriendListActivity target;

  /**
   * The tv_left view is kept here so unbind can remove its listener after the activity's own field
   * has been nulled.
   */
  private View view7f0a07a8;

  private View view7f0a07ef;

  private View view7f0a088a;

  @UiThread
  public FxMyGoodFriendListActivity_ViewBinding(FxMyGoodFriendListActivity target) {
    // Uses the window's decor view as the root, so each id is searched in the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FxMyGoodFriendListActivity_ViewBinding(final FxMyGoodFriendListActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft', method 'onViewClicked', and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    view7f0a07a8 = view;
    // Each debounced click on the left view calls both onViewClicked overloads, the no-argument
    // one first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_one, "field 'tv_one' and method 'onViewClicked'");
    target.tv_one = Utils.castView(view, R.id.tv_one, "field 'tv_one'", TextView.class);
    view7f0a07ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two, "field 'tv_two' and method 'onViewClicked'");
    target.tv_two = Utils.castView(view, R.id.tv_two, "field 'tv_two'", TextView.class);
    view7f0a088a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.systemNotifyRv = Utils.findRequiredViewAsType(source, R.id.system_notify_rv, "field 'systemNotifyRv'", RecyclerView.class);
    target.systemNotifyRvSed = Utils.findRequiredViewAsType(source, R.id.system_notify_rvsed, "field 'systemNotifyRvSed'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FxMyGoodFriendListActivity target = this.target;
    // Guards against a second unbind, which would otherwise null fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tv_one = null;
    target.tv_two = null;
    target.systemNotifyRv = null;
    target.systemNotifyRvSed = null;
    target.refreshLayout = null;

    // Listeners are removed through the saved view fields because the target's fields were nulled
    // just above.
    view7f0a07a8.setOnClickListener(null);
    view7f0a07a8 = null;
    view7f0a07ef.setOnClickListener(null);
    view7f0a07ef = null;
    view7f0a088a.setOnClickListener(null);
    view7f0a088a = null;
  }
}
