/*
 * Binds TimeFilterPopup to its inflated view. The constructor finds the four wheels and two
 * buttons, assigns them to the popup's fields, and routes both button clicks to the popup's
 * onClick through debouncing listeners. unbind clears those fields and listeners, and it can
 * succeed only once.
 */
package com.tellarix.thirtythreeand.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.tellarix.thirtythreeand.R;

public class TimeFilterPopup_ViewBinding implements Unbinder {
  private TimeFilterPopup target;

  private View tvCancelView;
  private View tvComfirmView;

  @UiThread
  public TimeFilterPopup_ViewBinding(TimeFilterPopup target, View source) {
    this.target = target;

    // Throws with a message naming the field if the id is absent or the view has a different type.
    target.wvStartYear = Utils.findRequiredViewAsType(source, R.id.wv_start_year, "field 'wvStartYear'", WheelView.class);
    target.wvStartDay = Utils.findRequiredViewAsType(source, R.id.wv_start_day, "field 'wvStartDay'", WheelView.class);
    target.wvEndYear = Utils.findRequiredViewAsType(source, R.id.wv_end_year, "field 'wvEndYear'", WheelView.class);
    target.wvEndDay = Utils.findRequiredViewAsType(source, R.id.wv_end_day, "field 'wvEndDay'", WheelView.class);
    View view;
    // One lookup serves both the field and the click listener, and it is also kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comfirm, "field 'tvComfirm' and method 'onClick'");
    target.tvComfirm = Utils.castView(view, R.id.tv_comfirm, "field 'tvComfirm'", TextView.class);
    tvComfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeFilterPopup target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvStartYear = null;
    target.wvStartDay = null;
    target.wvEndYear = null;
    target.wvEndDay = null;
    target.tvCancel = null;
    target.tvComfirm = null;

    // Removing the listeners stops the views from holding the popup after unbinding.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvComfirmView.setOnClickListener(null);
    tvComfirmView = null;
  }
}
