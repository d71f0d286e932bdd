/*
 * Connects ForgetPsdActivityed's view fields and click handling to its layout. The constructor
 * finds each required view in source, casts it to the field's type and assigns it to the activity.
 * For the close, login and get-code views it also installs a DebouncingOnClickListener that
 * forwards to target.onClick. unbind reverses all of this and may run only once per binding.
 */
package com.tellarix.thirtythreeand.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;

public class ForgetPsdActivityed_ViewBinding implements Unbinder {
  private ForgetPsdActivityed target;

  /**
   * Clickable views are kept so unbind can detach their listeners later.
   */
  private View view2131362543;

  private View view2131363772;

  private View view2131363709;

  public ForgetPsdActivityed_ViewBinding(ForgetPsdActivityed target) {
    // Binds against the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPsdActivityed_ViewBinding(final ForgetPsdActivityed target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    view2131362543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onClick'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    view2131363772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers use findRequiredViewAsType, which finds and casts in one step.
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phoneEt'", TextView.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'codeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'getCodeTv' and method 'onClick'");
    target.getCodeTv = Utils.castView(view, R.id.tv_getcode, "field 'getCodeTv'", TextView.class);
    view2131363709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.newPswEt = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'newPswEt'", EditText.class);
    target.confirmPswEt = Utils.findRequiredViewAsType(source, R.id.et_psd2, "field 'confirmPswEt'", EditText.class);
    target.tv_mima = Utils.findRequiredViewAsType(source, R.id.tv_mima, "field 'tv_mima'", TextView.class);
  }

  @Override
  public void unbind() {
    ForgetPsdActivityed target = this.target;
    // target is cleared below, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_close = null;
    target.tv_login = null;
    target.phoneEt = null;
    target.codeEt = null;
    target.getCodeTv = null;
    target.newPswEt = null;
    target.confirmPswEt = null;
    target.tv_mima = null;

    // Removing the listeners drops the views' references to the activity through the forwarding
    // callbacks.
    view2131362543.setOnClickListener(null);
    view2131362543 = null;
    view2131363772.setOnClickListener(null);
    view2131363772 = null;
    view2131363709.setOnClickListener(null);
    view2131363709 = null;
  }
}
