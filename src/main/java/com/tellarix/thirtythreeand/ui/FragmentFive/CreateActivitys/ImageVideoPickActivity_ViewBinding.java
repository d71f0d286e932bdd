/*
 * Connects ImageVideoPickActivity's annotated fields to views in its layout and routes clicks on
 * tv_left and tv_right to its onClick. Views are looked up by id under the given source view, so
 * each one must exist there. The two clickable views are kept so that unbind can detach their
 * listeners.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive.CreateActivitys;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;

public class ImageVideoPickActivity_ViewBinding implements Unbinder {
  private ImageVideoPickActivity target;

  private View tvLeftView;
  private View tvRightView;

  public ImageVideoPickActivity_ViewBinding(ImageVideoPickActivity target) {
    // The one-argument form uses the activity's window decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public ImageVideoPickActivity_ViewBinding(final ImageVideoPickActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // The debouncing listener forwards the tapped view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gvFile = Utils.findRequiredViewAsType(source, R.id.gv_file, "field 'gvFile'", GridView.class);
  }

  @Override
  public void unbind() {
    ImageVideoPickActivity target = this.target;
    // A second unbind call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.gvFile = null;

    // Removing the listeners means these views no longer hold a reference back to the activity.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
