/*
 * Binds the activity's views and click handlers. The constructor finds each view by id in the
 * source view, casts it to the field's type and stores it into the activity. It also gives
 * tv_left, tv_one and tv_two a debounced listener that forwards to onViewClicked. unbind reverses
 * all of this exactly once.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyGoodFriend;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyGoodFriendListActivityedLTs_ViewBinding implements Unbinder {
  private MyGoodFriendListActivityedLTs target;

  /**
   * Kept only so unbind can remove the click listeners from these views.
   */
  private View tvLeftView;

  private View tvOneView;

  private View tvTwoView;

  /**
   * Searches the window's decor view, so it can only find the views once the activity's layout has
   * been set.
   */
  public MyGoodFriendListActivityedLTs_ViewBinding(MyGoodFriendListActivityedLTs target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyGoodFriendListActivityedLTs_ViewBinding(final MyGoodFriendListActivityedLTs target,
      View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field and method when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // DebouncingOnClickListener drops a click that comes before the previous one has been handled,
    // so a quick double tap on a tab starts only one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.systemNotifyRv = Utils.findRequiredViewAsType(source, R.id.system_notify_rv, "field 'systemNotifyRv'", RecyclerView.class);
    target.systemNotifyRvSed = Utils.findRequiredViewAsType(source, R.id.system_notify_rvsed, "field 'systemNotifyRvSed'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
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
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.line3 = Utils.findRequiredViewAsType(source, R.id.line3, "field 'line3'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyGoodFriendListActivityedLTs target = this.target;
    // target is cleared before any field is nulled, so a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tv_number = null;
    target.systemNotifyRv = null;
    target.systemNotifyRvSed = null;
    target.refreshLayout = null;
    target.ll_all = null;
    target.tv_one = null;
    target.tv_two = null;
    target.et_phone = null;
    target.line3 = null;

    // Listeners are removed so the views no longer call into the activity after unbinding.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvOneView.setOnClickListener(null);
    tvOneView = null;
    tvTwoView.setOnClickListener(null);
    tvTwoView = null;
  }
}
