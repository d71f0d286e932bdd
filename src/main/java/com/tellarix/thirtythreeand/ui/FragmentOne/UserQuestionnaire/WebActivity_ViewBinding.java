/*
 * Binds WebActivity's view fields by id and routes clicks on tv_left to WebActivity.onClick. The
 * constructor runs once per target, and unbind undoes the bindings. unbind can run only once,
 * because a second call finds the target already cleared and throws.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.UserQuestionnaire;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View tvLeftView;

  public WebActivity_ViewBinding(WebActivity target) {
    // With no source view given, the window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing, and its message names both the field and the
    // method that need the view.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // The view is kept so that unbind can remove its click listener later.
    tvLeftView = view;
    // The debouncing listener drops rapid repeat taps so onClick does not run twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlPageTitle = Utils.findRequiredViewAsType(source, R.id.rl_page_title, "field 'rlPageTitle'", RelativeLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.wvAll = Utils.findRequiredViewAsType(source, R.id.wv_all, "field 'wvAll'", WebView.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rlPageTitle = null;
    target.tv = null;
    target.wvAll = null;

    // Removing the listener drops its reference to target, so the activity is not held after
    // unbinding.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
