/*
 * Connects FxPicScanActivity's annotated fields to views in its layout and routes clicks on the
 * left title view to onViewClicked. The one-argument constructor binds against the window's decor
 * view. unbind clears every field and the click listener, and it may be called only once.
 */
package com.tellarix.thirtythreeand.ui.login.fx;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;
import com.github.chrisbanes.photoview.PhotoView;

public class FxPicScanActivity_ViewBinding implements Unbinder {
  private FxPicScanActivity target;

  private View tvLeftView;

  public FxPicScanActivity_ViewBinding(FxPicScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FxPicScanActivity_ViewBinding(final FxPicScanActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id fails the bind, with the field name in the message.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // Kept so unbind can detach the listener after the field itself is cleared.
    tvLeftView = view;
    // The debouncing listener drops rapid repeat taps, so finish is not triggered several times in
    // a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlPageTitle = Utils.findRequiredViewAsType(source, R.id.rl_page_title, "field 'rlPageTitle'", RelativeLayout.class);
    target.previewImage = Utils.findRequiredViewAsType(source, R.id.preview_image, "field 'previewImage'", PhotoView.class);
  }

  @Override
  public void unbind() {
    FxPicScanActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rlPageTitle = null;
    target.previewImage = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
