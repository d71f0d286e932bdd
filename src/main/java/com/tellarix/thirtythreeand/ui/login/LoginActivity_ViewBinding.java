/*
 * Looks up LoginActivity's views by id, stores each in the activity field of the matching name and
 * gives the clickable ones a debounced listener that forwards the clicked view to the activity's
 * onClick. The constructor does all of this in one pass. unbind undoes it in a fixed order: it
 * nulls the activity's fields, then detaches each listener and finally drops each stored view. The
 * binder keeps its own reference to every clicked view because the activity fields are already
 * null when the listeners are removed. It must be created after the layout is set, and unbind may
 * run only once.
 */
package com.tellarix.thirtythreeand.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;

/**
 * Binds LoginActivity's views and sends the twelve listed clicks to onClick.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null and uses that null as its sign that the
   * bindings are already cleared.
   */
  private LoginActivity target;

  /**
   * One field per clickable view, kept so unbind can remove each listener; every listener captures
   * the activity, so a view still holding one would keep the activity reachable.
   */
  private View ivCloseView;
  private View tvForgetView;
  private View tvGetcodeView;
  private View tvLoginView;
  private View tvTypeView;
  private View tvZhuceView;
  private View tvWxView;
  private View tvQqView;
  private View tvYinsiView;
  private View tvXieyiView;
  private View llXieyiView;
  private View textView;

  /**
   * Binds against the window's decor view, so it must run after setContentView; otherwise the
   * first lookup, et_code, finds nothing and throws.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an IllegalStateException carrying its description string when the id is
   * missing from source or the view has another type, so a layout change that drops or retypes any
   * of these sixteen views fails here at bind time.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into the activity field, remembered in its
    // own binder field, then given its listener.
    View view;
    // The two input fields are bound without a listener.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a fast double tap dispatches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onClick'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    tvForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tvGetcode' and method 'onClick'");
    target.tvGetcode = Utils.castView(view, R.id.tv_getcode, "field 'tvGetcode'", TextView.class);
    tvGetcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tv_type' and method 'onClick'");
    target.tv_type = Utils.castView(view, R.id.tv_type, "field 'tv_type'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhuce, "field 'tv_zhuce' and method 'onClick'");
    target.tv_zhuce = Utils.castView(view, R.id.tv_zhuce, "field 'tv_zhuce'", TextView.class);
    tvZhuceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx, "field 'tv_wx' and method 'onClick'");
    target.tv_wx = Utils.castView(view, R.id.tv_wx, "field 'tv_wx'", TextView.class);
    tvWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq, "field 'tv_qq' and method 'onClick'");
    target.tv_qq = Utils.castView(view, R.id.tv_qq, "field 'tv_qq'", TextView.class);
    tvQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "field 'tvYinsi' and method 'onClick'");
    target.tvYinsi = Utils.castView(view, R.id.tv_yinsi, "field 'tvYinsi'", TextView.class);
    tvYinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tv_xieyi' and method 'onClick'");
    target.tv_xieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tv_xieyi'", TextView.class);
    tvXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_title and ck_xieyi get no listener; ck_xieyi is cast as a TextView, so the layout's view
    // under that id must be a TextView or a subclass of it.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ck_xieyi = Utils.findRequiredViewAsType(source, R.id.ck_xieyi, "field 'ck_xieyi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_xieyi, "field 'll_xieyi' and method 'onClick'");
    target.ll_xieyi = Utils.castView(view, R.id.ll_xieyi, "field 'll_xieyi'", LinearLayout.class);
    llXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view under the plain id text is clickable too and forwards to the same onClick as the
    // others.
    view = Utils.findRequiredView(source, R.id.text, "field 'text' and method 'onClick'");
    target.text = Utils.castView(view, R.id.text, "field 'text'", TextView.class);
    textView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared so the rest of the method can still reach the
    // activity.
    LoginActivity target = this.target;
    // A second call finds null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity holds no views after unbind.
    target.etCode = null;
    target.etPhone = null;
    target.ivClose = null;
    target.tvForget = null;
    target.tvGetcode = null;
    target.tvLogin = null;
    target.tv_type = null;
    target.tv_zhuce = null;
    target.tv_wx = null;
    target.tv_qq = null;
    target.tvYinsi = null;
    target.tv_xieyi = null;
    target.tv_title = null;
    target.ck_xieyi = null;
    target.ll_xieyi = null;
    target.text = null;

    // Listeners are removed through the binder's own view references, since the activity fields
    // above are already null; each view reference is dropped right after.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
    tvGetcodeView.setOnClickListener(null);
    tvGetcodeView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    tvZhuceView.setOnClickListener(null);
    tvZhuceView = null;
    tvWxView.setOnClickListener(null);
    tvWxView = null;
    tvQqView.setOnClickListener(null);
    tvQqView = null;
    tvYinsiView.setOnClickListener(null);
    tvYinsiView = null;
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
    llXieyiView.setOnClickListener(null);
    llXieyiView = null;
    textView.setOnClickListener(null);
    textView = null;
  }
}
