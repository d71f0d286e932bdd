/*
 * Connects a CircleFriendsListActivity to its layout. The constructor finds each required view by
 * id under a root and writes it into the activity's field. It gives tv_left and tv_left2
 * debouncing click listeners that both call onViewClicked, so that method must branch on the
 * clicked view's id. Those two views are also held here so unbind can clear their listeners after
 * nulling the activity's fields.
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

public class CircleFriendsListActivity_ViewBinding implements Unbinder {
  private CircleFriendsListActivity target;

  private View view7f0a07a8;

  private View view7f0a07a9;

  public CircleFriendsListActivity_ViewBinding(CircleFriendsListActivity target) {
    // Binding against the decor view means setContentView must already have run, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public CircleFriendsListActivity_ViewBinding(final CircleFriendsListActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    view7f0a07a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_left2 is both stored as tvLeft2 and wired to the same handler as tv_left, with its view
    // kept in view7f0a07a9 for unbind.
    view = Utils.findRequiredView(source, R.id.tv_left2, "field 'tvLeft2' and method 'onViewClicked'");
    target.tvLeft2 = Utils.castView(view, R.id.tv_left2, "field 'tvLeft2'", TextView.class);
    view7f0a07a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    // ll_all must be a LinearLayout in this activity's layout; castView throws an
    // IllegalStateException if the view with that id has another type.
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    target.subjectRv = Utils.findRequiredViewAsType(source, R.id.subject_rv, "field 'subjectRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mrl_page_title = Utils.findRequiredViewAsType(source, R.id.rl_page_title, "field 'mrl_page_title'", RelativeLayout.class);
    target.ll_watermark_info = Utils.findRequiredViewAsType(source, R.id.ll_watermark_info, "field 'll_watermark_info'", LinearLayout.class);
    target.tv_addressert = Utils.findRequiredViewAsType(source, R.id.tv_addressert, "field 'tv_addressert'", TextView.class);
    target.tv_log = Utils.findRequiredViewAsType(source, R.id.tv_log, "field 'tv_log'", TextView.class);
  }

  @Override
  public void unbind() {
    CircleFriendsListActivity target = this.target;
    // Guards against a second unbind: the target is cleared before the fields, so a repeated call
    // throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvLeft2 = null;
    target.tvTitle2 = null;
    target.rl_top = null;
    target.ll_all = null;
    target.subjectRv = null;
    target.refreshLayout = null;
    target.mrl_page_title = null;
    target.ll_watermark_info = null;
    target.tv_addressert = null;
    target.tv_log = null;

    // Detaching the two listeners releases the anonymous classes that hold the final target
    // reference.
    view7f0a07a8.setOnClickListener(null);
    view7f0a07a8 = null;
    view7f0a07a9.setOnClickListener(null);
    view7f0a07a9 = null;
  }
}
