/*
 * Binds TransferActivity's views by id and routes clicks on tv_zz, tv_left and tv_evaluation to
 * its onViewClicked. The constructor looks up each view in the given root and fails if one is
 * missing or of the wrong type. It keeps the three clickable views so unbind can detach their
 * listeners. unbind clears every bound field and may run only once.
 */
package com.tellarix.thirtythreeand.ui.FragmentThree.transfer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;

public class TransferActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null target marks the bindings as already released.
   */
  private TransferActivity target;

  private View tvZzView;
  private View tvLeftView;
  private View tvEvaluationView;

  public TransferActivity_ViewBinding(TransferActivity target) {
    // For an activity, the root is its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TransferActivity_ViewBinding(final TransferActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout or the view has another type; the string names
    // the field in that error.
    target.et_tix = Utils.findRequiredViewAsType(source, R.id.et_tix, "field 'et_tix'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_zz, "field 'tv_zz' and method 'onViewClicked'");
    target.tv_zz = Utils.castView(view, R.id.tv_zz, "field 'tv_zz'", TextView.class);
    tvZzView = view;
    // ButterKnife's debouncing listener drops quick repeat clicks before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onViewClicked'");
    target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_sm = Utils.findRequiredViewAsType(source, R.id.tv_sm, "field 'tv_sm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_evaluation, "field 'tv_evaluation' and method 'onViewClicked'");
    target.tv_evaluation = Utils.castView(view, R.id.tv_evaluation, "field 'tv_evaluation'", TextView.class);
    tvEvaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    TransferActivity target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_tix = null;
    target.tv_zz = null;
    target.tv_left = null;
    target.tv_sm = null;
    target.tv_evaluation = null;
    target.tv_name = null;
    target.tv_id = null;
    target.iv = null;

    // Detaching the listeners drops the views' references back to the activity.
    tvZzView.setOnClickListener(null);
    tvZzView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvEvaluationView.setOnClickListener(null);
    tvEvaluationView = null;
  }
}
