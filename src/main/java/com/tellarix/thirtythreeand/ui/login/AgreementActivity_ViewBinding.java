/*
 * Binds AgreementActivity's title text and web view from the view tree. It sends clicks on tv_left
 * to the activity's onClick through a debouncing listener. The one-argument constructor binds
 * against the window's decor view. unbind clears the fields and the listener, and a second call
 * throws IllegalStateException.
 */
package com.tellarix.thirtythreeand.ui.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.widget.SimpleWebView;

public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  private View tvLeftView;

  @UiThread
  public AgreementActivity_ViewBinding(AgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementActivity_ViewBinding(final AgreementActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.wvAll = Utils.findRequiredViewAsType(source, R.id.wv_all, "field 'wvAll'", SimpleWebView.class);
    // tv_left has no field in the activity; the view is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onClick'");
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementActivity target = this.target;
    // Clearing target first makes any later unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.wvAll = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
