/*
 * Wires MyBigDataActivity's views to its fields and click handler. The constructor looks up each
 * view by id under the source view, casts it and stores it in the activity. Four text views also
 * get a debouncing click listener that forwards to onViewClicked, and those four are kept in this
 * object's own fields so unbind can detach their listeners. unbind nulls every activity field and
 * listener, and a second call throws IllegalStateException.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyBigData;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;

public class MyBigDataActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private MyBigDataActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the same holds for the
   * three fields below.
   */
  private View tvLeftView;

  private View tvOneView;

  private View tvTwoView;

  private View tvThreeView;

  @UiThread
  public MyBigDataActivity_ViewBinding(MyBigDataActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBigDataActivity_ViewBinding(final MyBigDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view has this id; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.tv_three, "field 'tv_three' and method 'onViewClicked'");
    target.tv_three = Utils.castView(view, R.id.tv_three, "field 'tv_three'", TextView.class);
    tvThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five views get no click listener, so a typed lookup is all they need.
    target.tv_munber = Utils.findRequiredViewAsType(source, R.id.tv_munber, "field 'tv_munber'", TextView.class);
    target.progress1 = Utils.findRequiredViewAsType(source, R.id.progress1, "field 'progress1'", ProgressBar.class);
    target.progress2 = Utils.findRequiredViewAsType(source, R.id.progress2, "field 'progress2'", ProgressBar.class);
    target.progress3 = Utils.findRequiredViewAsType(source, R.id.progress3, "field 'progress3'", ProgressBar.class);
    target.progress4 = Utils.findRequiredViewAsType(source, R.id.progress4, "field 'progress4'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBigDataActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tv_one = null;
    target.tv_two = null;
    target.tv_three = null;
    target.tv_munber = null;
    target.progress1 = null;
    target.progress2 = null;
    target.progress3 = null;
    target.progress4 = null;

    // Listeners are removed as well as references dropped, because each anonymous listener holds
    // the activity.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvOneView.setOnClickListener(null);
    tvOneView = null;
    tvTwoView.setOnClickListener(null);
    tvTwoView = null;
    tvThreeView.setOnClickListener(null);
    tvThreeView = null;
  }
}
