/*
 * Fills InputTypePopup's text field, title and two buttons from its layout. Taps on tv_evaluation
 * and tv_cancel both reach onClick, which has to tell them apart by the view.
 */
package com.tellarix.thirtythreeand.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;

/**
 * Binding that ButterKnife.bind uses for InputTypePopup; it keeps the two clickable views so
 * unbind can detach their listeners.
 */
public class InputTypePopup_ViewBinding implements Unbinder {
  private InputTypePopup target;

  private View evaluationView;

  private View cancelView;

  public InputTypePopup_ViewBinding(InputTypePopup target, View source) {
    this.target = target;

    // et_type must be an EditText; a missing view or one of another type throws
    // IllegalStateException here.
    target.et_type = Utils.findRequiredViewAsType(source, R.id.et_type, "field 'et_type'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_evaluation, "field 'tv_evaluation' and method 'onClick'");
    target.tv_evaluation = Utils.castView(view, R.id.tv_evaluation, "field 'tv_evaluation'", TextView.class);
    evaluationView = view;
    // Debounced, so a second tap arriving before the main looper's next pass is dropped, across
    // every debounced view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InputTypePopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target cleared first, a repeated unbind fails at the check above.
    this.target = null;

    // The popup drops its references to the views here.
    target.et_type = null;
    target.tv_evaluation = null;
    target.tv_title = null;
    target.tv_cancel = null;

    // Removing the listener ends the view's hold on the popup through the captured target.
    evaluationView.setOnClickListener(null);
    evaluationView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
