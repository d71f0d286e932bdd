/*
 * Connects RegistActivity's annotated fields to the views in its layout and sends clicks on seven
 * of them to the activity's single onClick method, which tells the sources apart by view id. The
 * constructor looks each view up by id and assigns the field. For clickable views it also attaches
 * a debouncing listener and keeps a reference to that view. unbind reverses all of this exactly
 * once.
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

public class RegistActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private RegistActivity target;

  /**
   * These references exist only so unbind can detach the click listeners from the same views they
   * were attached to.
   */
  private View ivCloseView;
  private View tvLoginView;
  private View getCodeView;
  private View llXieyiView;
  private View tvXieyiView;
  private View tvYinsiView;
  private View textView;

  /**
   * Uses the window's decor view as the root, so lookups cover the whole activity layout.
   */
  public RegistActivity_ViewBinding(RegistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout, so a layout without one of
    // these views fails here rather than later in onClick.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    ivCloseView = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick, on top of the
    // activity's own setClickable guards.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onClick'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are only looked up and cast, with no listener and no kept
    // reference.
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phoneEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'codeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'getCodeTv' and method 'onClick'");
    target.getCodeTv = Utils.castView(view, R.id.tv_getcode, "field 'getCodeTv'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.newPswEt = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'newPswEt'", EditText.class);
    target.confirmPswEt = Utils.findRequiredViewAsType(source, R.id.et_psd2, "field 'confirmPswEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_xieyi, "field 'll_xieyi' and method 'onClick'");
    target.ll_xieyi = Utils.castView(view, R.id.ll_xieyi, "field 'll_xieyi'", LinearLayout.class);
    llXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ck_xieyi = Utils.findRequiredViewAsType(source, R.id.ck_xieyi, "field 'ck_xieyi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tv_xieyi' and method 'onClick'");
    target.tv_xieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tv_xieyi'", TextView.class);
    tvXieyiView = view;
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
    RegistActivity target = this.target;
    // A second unbind throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_close = null;
    target.tv_login = null;
    target.phoneEt = null;
    target.codeEt = null;
    target.getCodeTv = null;
    target.newPswEt = null;
    target.confirmPswEt = null;
    target.ll_xieyi = null;
    target.ck_xieyi = null;
    target.tv_xieyi = null;
    target.tvYinsi = null;
    target.text = null;

    // Detaching each listener releases the reference to the activity, and then the view reference
    // itself is dropped.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    llXieyiView.setOnClickListener(null);
    llXieyiView = null;
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
    tvYinsiView.setOnClickListener(null);
    tvYinsiView = null;
    textView.setOnClickListener(null);
    textView = null;
  }
}
