/*
 * Connects MyGoodFriendListActivity's annotated fields to views found by id, wires the back button
 * and undoes both in unbind. The constructor looks up each required view under source and throws
 * if one is missing or of the wrong type. It keeps tvLeftView so the click listener can be removed
 * later, and unbind may run only once per binding.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyGoodFriend;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyGoodFriendListActivity_ViewBinding implements Unbinder {
  private MyGoodFriendListActivity target;

  private View tvLeftView;

  public MyGoodFriendListActivity_ViewBinding(MyGoodFriendListActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyGoodFriendListActivity_ViewBinding(final MyGoodFriendListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // DebouncingOnClickListener drops clicks that follow too closely on one another, so a rapid
    // double tap calls onViewClicked, and so finish, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.systemNotifyRv = Utils.findRequiredViewAsType(source, R.id.system_notify_rv, "field 'systemNotifyRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyGoodFriendListActivity target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tv_number = null;
    target.systemNotifyRv = null;
    target.refreshLayout = null;
    target.ll_all = null;

    // Removing the listener drops the anonymous click handler, which still refers to the activity.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
