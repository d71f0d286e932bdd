/*
 * Binds ChatRoomPeoerActivity's eight view fields by looking up each id under a root view and
 * casting it to the field's type; no listeners are attached here, since the activity sets its own.
 * unbind clears the target first, so a second call throws, then nulls every field.
 */
package com.tellarix.thirtythreeand.ui.FragmentThree.ChatRoomDetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ChatRoomPeoerActivity_ViewBinding implements Unbinder {
  private ChatRoomPeoerActivity target;

  /**
   * Searches the window's decor view, so it only works after the activity's content view is set.
   */
  @UiThread
  public ChatRoomPeoerActivity_ViewBinding(ChatRoomPeoerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatRoomPeoerActivity_ViewBinding(ChatRoomPeoerActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws at once, with the quoted text naming the
    // field.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.systemNotifyRv = Utils.findRequiredViewAsType(source, R.id.system_notify_rv, "field 'systemNotifyRv'", SwipeMenuRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.system_notify_rv1 = Utils.findRequiredViewAsType(source, R.id.system_notify_rv1, "field 'system_notify_rv1'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomPeoerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any later access to them throws
    // NullPointerException.
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvNumber = null;
    target.systemNotifyRv = null;
    target.refreshLayout = null;
    target.llAll = null;
    target.system_notify_rv1 = null;
  }
}
