/*
 * Attaches FriendsShareedActivity's annotated view fields to views found under a root view, and
 * sends clicks on the back view to the activity's onClick. The one-argument constructor uses the
 * activity window's decor view as that root. unbind clears every field and detaches the click
 * listener.
 */
package com.tellarix.thirtythreeand.ui.FragmentThree.PersonalChatRoom;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FriendsShareedActivity_ViewBinding implements Unbinder {
  private FriendsShareedActivity target;

  /**
   * Kept so that unbind can remove the listener it installed.
   */
  private View leftView;

  public FriendsShareedActivity_ViewBinding(FriendsShareedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FriendsShareedActivity_ViewBinding(final FriendsShareedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted description goes
    // into that exception's message.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    leftView = view;
    // The debouncing listener ignores a second click that lands before the first has been handled,
    // so a double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.systemNotifyRv = Utils.findRequiredViewAsType(source, R.id.system_notify_rv, "field 'systemNotifyRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FriendsShareedActivity target = this.target;
    // A second call to unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvNumber = null;
    target.systemNotifyRv = null;
    target.refreshLayout = null;
    target.llAll = null;

    leftView.setOnClickListener(null);
    leftView = null;
  }
}
