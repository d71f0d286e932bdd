/*
 * Finds the splash ImageView under iv_page and stores it in WelcomeActivity's iv_page field;
 * unbind clears it.
 */
package com.tellarix.thirtythreeand.ui.login;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;

/**
 * Binds the splash picture of WelcomeActivity.
 */
public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;
    target.iv_page = Utils.findRequiredViewAsType(source, R.id.iv_page, "field 'iv_page'", ImageView.class);
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    // Throws on a second call because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_page = null;
  }
}
