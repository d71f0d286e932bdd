/*
 * Wires the chat room list activity's layout to its fields: each view is looked up under a source
 * root, cast to its field's type and assigned, and four of them get debouncing click listeners
 * that forward to target.onClick. The four clickable views are also kept here so unbind can detach
 * their listeners. unbind is meant to follow construction once; it nulls every bound field and
 * listener, and a second call throws IllegalStateException.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive.ChatRoomList;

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

public class ChatRoomListActivity_ViewBinding implements Unbinder {
  private ChatRoomListActivity target;

  /**
   * These four references are kept so unbind can remove the click listeners the constructor sets
   * on them.
   */
  private View viewTvLeft;

  private View viewTvTitle;

  private View viewLlBtn1;

  private View viewLlBtn2;

  public ChatRoomListActivity_ViewBinding(ChatRoomListActivity target) {
    // With no root given, the activity's window decor view is searched, so lookups cover the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public ChatRoomListActivity_ViewBinding(final ChatRoomListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    viewTvLeft = view;
    // The debouncing listener ignores repeat clicks that arrive before its reset runs on the main
    // thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    // tvTitle is cast to ImageView, so the view with id tv_title must be an ImageView or castView
    // throws.
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", ImageView.class);
    viewTvTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn1, "field 'll_btn1' and method 'onClick'");
    target.ll_btn1 = Utils.castView(view, R.id.ll_btn1, "field 'll_btn1'", LinearLayout.class);
    viewLlBtn1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn2, "field 'll_btn2' and method 'onClick'");
    target.ll_btn2 = Utils.castView(view, R.id.ll_btn2, "field 'll_btn2'", LinearLayout.class);
    viewLlBtn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views get no click handling and are only assigned to the activity's fields.
    target.line3 = Utils.findRequiredViewAsType(source, R.id.line3, "field 'line3'", LinearLayout.class);
    target.systemNotifyRv = Utils.findRequiredViewAsType(source, R.id.system_notify_rv, "field 'systemNotifyRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ChatRoomListActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails fast instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.ll_btn1 = null;
    target.ll_btn2 = null;
    target.line3 = null;
    target.systemNotifyRv = null;
    target.refreshLayout = null;

    // Removing the listeners drops the views' references to inner classes that hold the activity.
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewLlBtn1.setOnClickListener(null);
    viewLlBtn1 = null;
    viewLlBtn2.setOnClickListener(null);
    viewLlBtn2 = null;
  }
}
