/*
 * Binding helper for ImageShowHelper. It finds the vp_photos view in the dialog's decor view, or
 * in a given source view, and assigns it to vpPhotos; unbind clears that field.
 */
package com.tellarix.thirtythreeand.common;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;

public class ImageShowHelper_ViewBinding implements Unbinder {
  private ImageShowHelper target;

  public ImageShowHelper_ViewBinding(ImageShowHelper target) {
    // The decor view is the search root, so the dialog's content view must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ImageShowHelper_ViewBinding(ImageShowHelper target, View source) {
    this.target = target;

    target.vpPhotos = Utils.findRequiredViewAsType(source, R.id.vp_photos, "field 'vpPhotos'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ImageShowHelper target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpPhotos = null;
  }
}
