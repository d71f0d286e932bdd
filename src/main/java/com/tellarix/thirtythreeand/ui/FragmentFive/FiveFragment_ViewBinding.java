/*
 * Butterknife binding for FiveFragment. The constructor finds the three required views in the
 * inflated layout, casts them into the fragment's fields and gives each one a
 * DebouncingOnClickListener that forwards to the fragment's onClick. unbind clears those fields
 * and listeners and may run only once.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;

public class FiveFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the check there relies on this to detect a second call.
   */
  private FiveFragment target;

  /**
   * The three views are kept so that unbind can detach their click listeners later.
   */
  private View ivHeardView;

  private View tvOneView;

  private View tvTwoView;

  public FiveFragment_ViewBinding(FiveFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the text names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.iv_heard, "field 'iv_heard' and method 'onClick'");
    target.iv_heard = Utils.castView(view, R.id.iv_heard, "field 'iv_heard'", ImageView.class);
    ivHeardView = view;
    // The debouncing listener drops a click that follows closely on another, so a double tap
    // starts one activity, not two. Every listener calls the same onClick, which switches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_one, "field 'tv_one' and method 'onClick'");
    target.tv_one = Utils.castView(view, R.id.tv_one, "field 'tv_one'", LinearLayout.class);
    tvOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two, "field 'tv_two' and method 'onClick'");
    target.tv_two = Utils.castView(view, R.id.tv_two, "field 'tv_two'", LinearLayout.class);
    tvTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FiveFragment target = this.target;
    // A second call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_heard = null;
    target.tv_one = null;
    target.tv_two = null;

    // Each anonymous listener captured the target fragment, so removing the listeners frees that
    // reference from the views.
    ivHeardView.setOnClickListener(null);
    ivHeardView = null;
    tvOneView.setOnClickListener(null);
    tvOneView = null;
    tvTwoView.setOnClickListener(null);
    tvTwoView = null;
  }
}
