/*
 * Connects a CircleFriendsListActivityMy to its inflated layout. The constructor looks up each
 * required view by id under a root view and stores it in the activity's matching field. It gives
 * three of the views click listeners that all call the activity's single onViewClicked, which must
 * tell them apart by id. Those three views are also kept in private fields so that unbind can
 * detach their listeners. Construction must follow setContentView, because the lookups run against
 * views already in the hierarchy, and unbind may run only once per binding.
 */
package com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CircleFriendsListActivityMy_ViewBinding implements Unbinder {
  private CircleFriendsListActivityMy target;

  private View view7f0a07a8;

  private View view7f0a0388;

  private View view7f0a07aa;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window, including the views added by setContentView.
   */
  public CircleFriendsListActivityMy_ViewBinding(CircleFriendsListActivityMy target) {
    this(target, target.getWindow().getDecorView());
  }

  public CircleFriendsListActivityMy_ViewBinding(final CircleFriendsListActivityMy target,
      View source) {
    this.target = target;

    View view;
    // A lookup that finds no view with this id throws, and the quoted text names the field and
    // method in the error message; castView throws likewise if the found view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    view7f0a07a8 = view;
    // The debouncing listener drops clicks that land before the main thread re-enables it after
    // the previous one, so several clicks delivered in the same pass call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", RelativeLayout.class);
    target.subjectRv = Utils.findRequiredViewAsType(source, R.id.subject_rv, "field 'subjectRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mrl_page_title = Utils.findRequiredViewAsType(source, R.id.rl_page_title, "field 'mrl_page_title'", RelativeLayout.class);
    target.ll_watermark_info = Utils.findRequiredViewAsType(source, R.id.ll_watermark_info, "field 'll_watermark_info'", LinearLayout.class);
    target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", RelativeLayout.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lin3, "field 'lin3' and method 'onViewClicked'");
    target.lin3 = Utils.castView(view, R.id.lin3, "field 'lin3'", LinearLayout.class);
    view7f0a0388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lin4 = Utils.findRequiredViewAsType(source, R.id.lin4, "field 'lin4'", LinearLayout.class);
    target.lin66 = Utils.findRequiredViewAsType(source, R.id.lin66, "field 'lin66'", RelativeLayout.class);
    target.tv_addressert = Utils.findRequiredViewAsType(source, R.id.tv_addressert, "field 'tv_addressert'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_log = Utils.findRequiredViewAsType(source, R.id.tv_log, "field 'tv_log'", TextView.class);
    // tv_left23 gets only a listener and no activity field, so its view reference lives solely in
    // view7f0a07aa.
    view = Utils.findRequiredView(source, R.id.tv_left23, "method 'onViewClicked'");
    view7f0a07aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CircleFriendsListActivityMy target = this.target;
    // A second call finds target already null and throws, so a caller must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.ll_all = null;
    target.subjectRv = null;
    target.refreshLayout = null;
    target.mrl_page_title = null;
    target.ll_watermark_info = null;
    target.rel = null;
    target.lin = null;
    target.lin3 = null;
    target.lin4 = null;
    target.lin66 = null;
    target.tv_addressert = null;
    target.tv_time = null;
    target.tv_log = null;

    // Removing the listeners means the views no longer hold anonymous listeners that capture the
    // activity after unbinding.
    view7f0a07a8.setOnClickListener(null);
    view7f0a07a8 = null;
    view7f0a0388.setOnClickListener(null);
    view7f0a0388 = null;
    view7f0a07aa.setOnClickListener(null);
    view7f0a07aa = null;
  }
}
