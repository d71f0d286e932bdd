/*
 * Connects MyChatRoomActivity's fields to views in its layout and routes clicks on tv_left, tv_one
 * and tv_two to onViewClicked through debouncing listeners. tvTitle, systemNotifyRv, refreshLayout
 * and tv_log are only looked up and cast. The three clickable views are also kept here so unbind
 * can clear their listeners after nulling the activity's fields. unbind throws if it is called a
 * second time.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyChatRoom;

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

public class MyChatRoomActivity_ViewBinding implements Unbinder {
  private MyChatRoomActivity target;

  /**
   * Kept only so unbind can remove its listener; tvOneView and tvTwoView serve the same purpose.
   */
  private View tvLeftView;

  private View tvOneView;

  private View tvTwoView;

  @UiThread
  public MyChatRoomActivity_ViewBinding(MyChatRoomActivity target) {
    // Binds against the decor view, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyChatRoomActivity_ViewBinding(final MyChatRoomActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw an error that carries this field and method
    // description.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Not clickable, so a typed lookup is all it needs.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_one, "field 'tv_one' and method 'onViewClicked'");
    target.tv_one = Utils.castView(view, R.id.tv_one, "field 'tv_one'", TextView.class);
    tvOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two, "field 'tv_two' and method 'onViewClicked'");
    target.tv_two = Utils.castView(view, R.id.tv_two, "field 'tv_two'", TextView.class);
    tvTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.systemNotifyRv = Utils.findRequiredViewAsType(source, R.id.system_notify_rv, "field 'systemNotifyRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_log = Utils.findRequiredViewAsType(source, R.id.tv_log, "field 'tv_log'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyChatRoomActivity target = this.target;
    // target is null only after a previous unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tv_one = null;
    target.tv_two = null;
    target.systemNotifyRv = null;
    target.refreshLayout = null;
    target.tv_log = null;

    // Clearing the listeners drops the anonymous listeners' references to the activity.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvOneView.setOnClickListener(null);
    tvOneView = null;
    tvTwoView.setOnClickListener(null);
    tvTwoView = null;
  }
}
