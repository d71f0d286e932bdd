/*
 * Connects AddPicListActivity's flHome field to the fl_home view and clears it again on unbind.
 * The one-argument constructor looks the view up in the window's decor view.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyPics;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;

public class AddPicListActivity_ViewBinding implements Unbinder {
  private AddPicListActivity target;

  @UiThread
  public AddPicListActivity_ViewBinding(AddPicListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPicListActivity_ViewBinding(AddPicListActivity target, View source) {
    this.target = target;

    target.flHome = Utils.findRequiredViewAsType(source, R.id.fl_home, "field 'flHome'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPicListActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flHome = null;
  }
}
