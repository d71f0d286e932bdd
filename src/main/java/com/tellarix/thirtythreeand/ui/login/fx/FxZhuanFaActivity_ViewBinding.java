/*
 * Looks up FxZhuanFaActivity's six views by id into its fields: a RecyclerView, a phone EditText
 * and four TextViews that get debounced listeners. unbind nulls the six fields, then detaches the
 * four listeners through the binder's stored views, and it throws if called twice.
 */
package com.tellarix.thirtythreeand.ui.login.fx;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;

/**
 * Binds FxZhuanFaActivity's views; the back button and the three tabs call onClick.
 */
public class FxZhuanFaActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind finds it null and throws.
   */
  private FxZhuanFaActivity target;

  /**
   * Held so unbind can remove each listener, since each one references the activity.
   */
  private View tvOneView;
  private View tvThreeView;
  private View tvTwoView;
  private View tvBackView;

  /**
   * Relies on the decor view holding the layout, so call it after setContentView.
   */
  public FxZhuanFaActivity_ViewBinding(FxZhuanFaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FxZhuanFaActivity_ViewBinding(final FxZhuanFaActivity target, View source) {
    this.target = target;

    View view;
    // system_notify_rv and et_phone are bound without listeners.
    target.systemNotifyRv = Utils.findRequiredViewAsType(source, R.id.system_notify_rv, "field 'systemNotifyRv'", RecyclerView.class);
    // Binding order among the tabs does not matter; each lookup throws if its id is missing or the
    // view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_one, "field 'tv_one' and method 'onClick'");
    target.tv_one = Utils.castView(view, R.id.tv_one, "field 'tv_one'", TextView.class);
    tvOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_three, "field 'tv_three' and method 'onClick'");
    target.tv_three = Utils.castView(view, R.id.tv_three, "field 'tv_three'", TextView.class);
    tvThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two, "field 'tv_two' and method 'onClick'");
    target.tv_two = Utils.castView(view, R.id.tv_two, "field 'tv_two'", TextView.class);
    tvTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FxZhuanFaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.systemNotifyRv = null;
    target.tv_one = null;
    target.tv_three = null;
    target.tv_two = null;
    target.et_phone = null;
    target.tv_back = null;

    // Listeners are removed after the fields are nulled, through the binder's own references.
    tvOneView.setOnClickListener(null);
    tvOneView = null;
    tvThreeView.setOnClickListener(null);
    tvThreeView = null;
    tvTwoView.setOnClickListener(null);
    tvTwoView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
