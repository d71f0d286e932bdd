/*
 * Connects a VideoInfosTwoActivity to its layout by finding tv_left, tv_right and tv_title under a
 * root view and storing them in the activity's fields. It routes tv_left clicks through a
 * debouncing listener to the activity's onClick, which finishes it.
 */
package com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;

public class VideoInfosTwoActivity_ViewBinding implements Unbinder {
  private VideoInfosTwoActivity target;

  private View view7f0a07a8;

  public VideoInfosTwoActivity_ViewBinding(VideoInfosTwoActivity target) {
    // Searches the whole window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public VideoInfosTwoActivity_ViewBinding(final VideoInfosTwoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    view7f0a07a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvright = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvright'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // unbind may run once: it clears the target first, so a repeat throws, then nulls the three
    // fields and detaches the tv_left listener.
    VideoInfosTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvright = null;
    target.tvTitle = null;

    view7f0a07a8.setOnClickListener(null);
    view7f0a07a8 = null;
  }
}
