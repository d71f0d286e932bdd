/*
 * Wires KnowledgeOfTheOrderActivity's views to its fields and clicks. The constructor finds each
 * view by id under a source view and assigns it to a field, and three of those views also get a
 * debouncing click listener that forwards to onViewClicked. unbind reverses this by nulling the
 * fields and detaching those listeners, and it can run only once.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.KnowledgeOfTheOrder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class KnowledgeOfTheOrderActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target means the bindings are already gone.
   */
  private KnowledgeOfTheOrderActivity target;

  /**
   * The clickable views are held here so that unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View tvLeftClickView;

  private View tvOneClickView;

  private View tvTwoClickView;

  public KnowledgeOfTheOrderActivity_ViewBinding(KnowledgeOfTheOrderActivity target) {
    // Without an explicit source view, the search covers the activity's window decor view, which
    // contains the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public KnowledgeOfTheOrderActivity_ViewBinding(final KnowledgeOfTheOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when the id is missing, so a missing view
    // fails here rather than later.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftClickView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'onViewClicked'");
    target.tvOne = Utils.castView(view, R.id.tv_one, "field 'tvOne'", TextView.class);
    tvOneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two, "field 'tvTwo' and method 'onViewClicked'");
    target.tvTwo = Utils.castView(view, R.id.tv_two, "field 'tvTwo'", TextView.class);
    tvTwoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.systemNotifyRv = Utils.findRequiredViewAsType(source, R.id.system_notify_rv, "field 'systemNotifyRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tvTishi'", TextView.class);
  }

  @Override
  public void unbind() {
    KnowledgeOfTheOrderActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.systemNotifyRv = null;
    target.refreshLayout = null;
    target.tvTishi = null;

    // Removing the listeners drops their reference to the activity, which each anonymous listener
    // holds through the captured target.
    tvLeftClickView.setOnClickListener(null);
    tvLeftClickView = null;
    tvOneClickView.setOnClickListener(null);
    tvOneClickView = null;
    tvTwoClickView.setOnClickListener(null);
    tvTwoClickView = null;
  }
}
