/*
 * Connects SetPsdActivity's six annotated fields to views in its layout. Clicks on the back view
 * and the submit view are routed to the activity's onClick, which tells them apart by view id.
 * unbind nulls the fields and detaches both listeners, and a second call throws.
 */
package com.tellarix.thirtythreeand.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;

public class SetPsdActivity_ViewBinding implements Unbinder {
  private SetPsdActivity target;

  private View tvLeftView;
  private View tvLoginView;

  /**
   * Uses the window's decor view as the lookup root.
   */
  public SetPsdActivity_ViewBinding(SetPsdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetPsdActivity_ViewBinding(final SetPsdActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title and the three password fields get no click handling, only a typed lookup.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onClick'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_oldpsw = Utils.findRequiredViewAsType(source, R.id.et_oldpsw, "field 'et_oldpsw'", EditText.class);
    target.newPswEt = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'newPswEt'", EditText.class);
    target.confirmPswEt = Utils.findRequiredViewAsType(source, R.id.et_psd2, "field 'confirmPswEt'", EditText.class);
  }

  @Override
  public void unbind() {
    SetPsdActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tv_login = null;
    target.et_oldpsw = null;
    target.newPswEt = null;
    target.confirmPswEt = null;

    // Removing each listener drops the listener's hold on the activity before the view reference
    // is cleared.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
