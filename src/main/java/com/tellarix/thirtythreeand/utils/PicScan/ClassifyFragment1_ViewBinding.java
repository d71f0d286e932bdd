/*
 * Binds ClassifyFragment1's ViewPager: the constructor finds R.id.vp in the inflated view and
 * assigns vpContent, and unbind clears that field and drops the target.
 */
package com.tellarix.thirtythreeand.utils.PicScan;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;

public class ClassifyFragment1_ViewBinding implements Unbinder {
  private ClassifyFragment1 target;

  @UiThread
  public ClassifyFragment1_ViewBinding(ClassifyFragment1 target, View source) {
    this.target = target;

    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vpContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyFragment1 target = this.target;
    // A second unbind throws, because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpContent = null;
  }
}
