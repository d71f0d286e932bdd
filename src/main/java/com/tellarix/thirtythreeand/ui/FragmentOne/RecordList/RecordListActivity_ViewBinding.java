/*
 * Attaches a RecordListActivity to its layout: five views are looked up by id into the activity's
 * fields. Clicks on tv_left go to the activity's no-argument onViewClicked(). unbind clears those
 * fields and the tv_left listener, and it may run only once.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.RecordList;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecordListActivity_ViewBinding implements Unbinder {
  private RecordListActivity target;

  /**
   * Keeps the tv_left view so unbind can still remove its listener.
   */
  private View view7f0a07a8;

  public RecordListActivity_ViewBinding(RecordListActivity target) {
    // Searches for ids from the window's decor view, that is, across the whole activity.
    this(target, target.getWindow().getDecorView());
  }

  public RecordListActivity_ViewBinding(final RecordListActivity target, View source) {
    this.target = target;

    View view;
    // tv_left is fetched and cast in two steps because it needs both a field and a click listener.
    // A missing id or a wrong type fails with an error naming the field.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    view7f0a07a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped here, since the activity's handler takes no arguments.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.systemNotifyRv = Utils.findRequiredViewAsType(source, R.id.system_notify_rv, "field 'systemNotifyRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
  }

  @Override
  public void unbind() {
    RecordListActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.systemNotifyRv = null;
    target.refreshLayout = null;
    target.tv_right = null;

    view7f0a07a8.setOnClickListener(null);
    view7f0a07a8 = null;
  }
}
