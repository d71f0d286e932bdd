/*
 * Finds the detail activity's views under a root view, stores them in the activity's
 * package-visible fields, and routes clicks on tv_left and tv_btn1 to onViewClicked. Every lookup
 * is required and fails if its id is missing, so binding must happen after the content view is
 * set. unbind clears the fields and click listeners once, and a second call throws.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;

public class TicketOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that is how a repeated unbind is detected.
   */
  private TicketOrderDetailActivity target;

  /**
   * The two clickable views are kept so that unbind can take their listeners off again.
   */
  private View tvLeftView;

  private View tvBtn1View;

  @UiThread
  public TicketOrderDetailActivity_ViewBinding(TicketOrderDetailActivity target) {
    // The window's decor view is the root searched for every id, so all bound views must be in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketOrderDetailActivity_ViewBinding(final TicketOrderDetailActivity target,
          View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onViewClicked'");
    target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
    tvLeftView = view;
    // ButterKnife's debouncing listener disables clicks and posts a task that enables them again.
    // A repeat click that arrives before that task runs is dropped, so a fast double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.order_code = Utils.findRequiredViewAsType(source, R.id.order_code, "field 'order_code'", TextView.class);
    target.tv_ticket_order = Utils.findRequiredViewAsType(source, R.id.tv_ticket_order, "field 'tv_ticket_order'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.s_time = Utils.findRequiredViewAsType(source, R.id.s_time, "field 's_time'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn1, "field 'tv_btn1' and method 'onViewClicked'");
    target.tv_btn1 = Utils.castView(view, R.id.tv_btn1, "field 'tv_btn1'", TextView.class);
    tvBtn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketOrderDetailActivity target = this.target;
    // This check runs before anything is cleared, so a second unbind leaves no state half cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_left = null;
    target.order_code = null;
    target.tv_ticket_order = null;
    target.type = null;
    target.s_time = null;
    target.price = null;
    target.tv_btn1 = null;

    // Taking the listeners off drops the references they hold to the activity through target.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvBtn1View.setOnClickListener(null);
    tvBtn1View = null;
  }
}
