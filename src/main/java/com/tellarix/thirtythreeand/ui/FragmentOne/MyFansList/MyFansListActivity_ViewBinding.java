/*
 * Binds MyFansListActivity's annotated view fields to views in the layout and sends taps on
 * tv_left to onViewClicked through a debouncing click listener. unbind reverses this and may run
 * only once.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyFansList;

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

public class MyFansListActivity_ViewBinding implements Unbinder {
  private MyFansListActivity target;

  private View view7f0a07a8;

  @UiThread
  public MyFansListActivity_ViewBinding(MyFansListActivity target) {
    // Uses the window's decor view as the root in which to look up every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFansListActivity_ViewBinding(MyFansListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the message string names the
    // field and method involved. The view is also kept in view7f0a07a8 so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    view7f0a07a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.systemNotifyRv = Utils.findRequiredViewAsType(source, R.id.system_notify_rv, "field 'systemNotifyRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFansListActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.systemNotifyRv = null;
    target.refreshLayout = null;

    view7f0a07a8.setOnClickListener(null);
    view7f0a07a8 = null;
  }
}
