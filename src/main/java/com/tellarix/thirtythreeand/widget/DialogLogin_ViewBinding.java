/*
 * Connects DialogLogin's seven TextView fields to its layout, sends clicks on six of them to
 * DialogLogin.onClick, and undoes both in unbind. ButterKnife.bind(this) in the dialog's onCreate
 * reaches the two-argument constructor with the decor view, after setContentView has run. Each
 * lookup fails at once if the id is missing or the view is not a TextView. The clickable views are
 * kept here so their listeners can be removed after the dialog's fields are cleared. A second
 * unbind throws.
 */
package com.tellarix.thirtythreeand.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;

public class DialogLogin_ViewBinding implements Unbinder {
  private DialogLogin target;

  /**
   * Separate references to the clickable views, so unbind can still remove their listeners after
   * it has nulled the target's fields.
   */
  private View tvCloseView;

  private View tvLoginView;

  private View tvChangePhoneView;

  private View tvQqView;

  private View tvWxView;

  private View tvXieyiView;

  public DialogLogin_ViewBinding(DialogLogin target) {
    // The search root is the decor view of the dialog's window. The layout must be set first, or
    // every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public DialogLogin_ViewBinding(final DialogLogin target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tv_close' and method 'onClick'");
    target.tv_close = Utils.castView(view, R.id.tv_close, "field 'tv_close'", TextView.class);
    tvCloseView = view;
    // Every listener forwards to the same onClick, which switches on the view id. The debouncing
    // wrapper drops quick repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_phone only displays text, so it gets no listener and no saved view.
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onClick'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_changephone, "field 'tv_changephone' and method 'onClick'");
    target.tv_changephone = Utils.castView(view, R.id.tv_changephone, "field 'tv_changephone'", TextView.class);
    tvChangePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq, "field 'tv_qq' and method 'onClick'");
    target.tv_qq = Utils.castView(view, R.id.tv_qq, "field 'tv_qq'", TextView.class);
    tvQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx, "field 'tv_wx' and method 'onClick'");
    target.tv_wx = Utils.castView(view, R.id.tv_wx, "field 'tv_wx'", TextView.class);
    tvWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tv_xieyi' and method 'onClick'");
    target.tv_xieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tv_xieyi'", TextView.class);
    tvXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DialogLogin target = this.target;
    // target is the bound flag. It is cleared first, so a repeated unbind fails before it touches
    // any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_close = null;
    target.tv_phone = null;
    target.tv_login = null;
    target.tv_changephone = null;
    target.tv_qq = null;
    target.tv_wx = null;
    target.tv_xieyi = null;

    // Listeners are removed through the views saved in this class, because the dialog's fields
    // were set to null above.
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvChangePhoneView.setOnClickListener(null);
    tvChangePhoneView = null;
    tvQqView.setOnClickListener(null);
    tvQqView = null;
    tvWxView.setOnClickListener(null);
    tvWxView = null;
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
  }
}
