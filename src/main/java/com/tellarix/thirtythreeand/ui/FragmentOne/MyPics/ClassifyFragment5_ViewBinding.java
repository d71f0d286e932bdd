/*
 * Fills ClassifyFragment5's pager, title, add and delete views from the inflated layout. unbind
 * nulls them again, so the fragment holds no views after that.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyPics;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;

public class ClassifyFragment5_ViewBinding implements Unbinder {
  private ClassifyFragment5 target;

  @UiThread
  public ClassifyFragment5_ViewBinding(ClassifyFragment5 target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or has another view type, and the string
    // names the field in that error.
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vpContent'", ViewPager.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    target.tv_del = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tv_del'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyFragment5 target = this.target;
    // target is cleared on the first unbind, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpContent = null;
    target.tv_title = null;
    target.tv_add = null;
    target.tv_del = null;
  }
}
