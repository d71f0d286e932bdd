/*
 * Connects an EventDetailsSuccessActivity to its views. The constructor looks up each required
 * view by id under the source view and stores it in the matching activity field. It also sends
 * clicks on tv_left, tv_btn and tv_btn1 to the activity's single onViewClicked. unbind undoes all
 * of this and may be called only once; a second call throws.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive.EventDetails;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;

public class EventDetailsSuccessActivity_ViewBinding implements Unbinder {
  private EventDetailsSuccessActivity target;

  /**
   * These hold the clickable views so that unbind can detach their listeners after the activity
   * fields are nulled.
   */
  private View tvLeftView;
  private View tvBtnView;
  private View tvBtn1View;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole activity layout.
   */
  public EventDetailsSuccessActivity_ViewBinding(EventDetailsSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EventDetailsSuccessActivity_ViewBinding(final EventDetailsSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is absent, and
    // castView fails the same way if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // Butterknife's debouncing listener drops a click that arrives right after another, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tv_btn' and method 'onViewClicked'");
    target.tv_btn = Utils.castView(view, R.id.tv_btn, "field 'tv_btn'", TextView.class);
    tvBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn1, "field 'tv_btn1' and method 'onViewClicked'");
    target.tv_btn1 = Utils.castView(view, R.id.tv_btn1, "field 'tv_btn1'", TextView.class);
    tvBtn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    EventDetailsSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a repeat call hits the check above
    // instead of nulling the fields twice.
    this.target = null;

    target.tvLeft = null;
    target.tv_name = null;
    target.tv_content = null;
    target.tv_btn = null;
    target.tv_btn1 = null;
    target.tv = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
    tvBtn1View.setOnClickListener(null);
    tvBtn1View = null;
  }
}
