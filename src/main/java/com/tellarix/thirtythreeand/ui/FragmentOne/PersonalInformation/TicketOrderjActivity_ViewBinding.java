/*
 * Binds the ticket order list activity's back button, RecyclerView, refresh layout and empty-state
 * text under a root view, and sends back-button clicks to onViewClicked. Every lookup fails if its
 * id is missing, so binding must follow setting the content view. unbind sets the fields to null,
 * removes the one click listener and throws if it runs twice.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation;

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

public class TicketOrderjActivity_ViewBinding implements Unbinder {
  private TicketOrderjActivity target;

  private View tvLeftView;

  @UiThread
  public TicketOrderjActivity_ViewBinding(TicketOrderjActivity target) {
    // The window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketOrderjActivity_ViewBinding(final TicketOrderjActivity target, View source) {
    this.target = target;

    View view;
    // tv_left is bound through findRequiredView plus castView rather than in one step, because the
    // plain view is also kept for its listener.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onViewClicked'");
    target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views get no listeners, so tv_left is the only clickable binding.
    target.systemNotifyRv = Utils.findRequiredViewAsType(source, R.id.system_notify_rv, "field 'systemNotifyRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_ts = Utils.findRequiredViewAsType(source, R.id.tv_ts, "field 'tv_ts'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketOrderjActivity target = this.target;
    // target works as the bound flag and is cleared before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_left = null;
    target.systemNotifyRv = null;
    target.refreshLayout = null;
    target.tv_ts = null;

    // Removing the listener drops its reference to the activity.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
