/*
 * Connects the success screen's back button and two action buttons to its fields and sends their
 * clicks to its onViewClicked. The constructor finds each view under a root view, casts it to
 * TextView, stores it and attaches a debouncing listener. unbind may run only once: it nulls the
 * fields, then removes each listener.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive.CreateChatRoom;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;

public class CreateRoomSuuessActivity_ViewBinding implements Unbinder {
  private CreateRoomSuuessActivity target;

  private View view2131363752;

  private View view2131363613;

  private View view2131363614;

  public CreateRoomSuuessActivity_ViewBinding(CreateRoomSuuessActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public CreateRoomSuuessActivity_ViewBinding(final CreateRoomSuuessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    view2131363752 = view;
    // Debouncing ignores a click that arrives before the previous one is re-enabled, so one tap
    // cannot launch the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tv_btn' and method 'onViewClicked'");
    target.tv_btn = Utils.castView(view, R.id.tv_btn, "field 'tv_btn'", TextView.class);
    view2131363613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn1, "field 'tv_btn1' and method 'onViewClicked'");
    target.tv_btn1 = Utils.castView(view, R.id.tv_btn1, "field 'tv_btn1'", TextView.class);
    view2131363614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CreateRoomSuuessActivity target = this.target;
    // target becomes null after the first unbind, so a second call throws instead of clearing
    // listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tv_btn = null;
    target.tv_btn1 = null;

    // Removing the listeners drops the references they hold to the activity.
    view2131363752.setOnClickListener(null);
    view2131363752 = null;
    view2131363613.setOnClickListener(null);
    view2131363613 = null;
    view2131363614.setOnClickListener(null);
    view2131363614 = null;
  }
}
