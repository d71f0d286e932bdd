/*
 * Connects KnowledgeOfTheOrderDetailActivity's layout to its fields. Every bound id is looked up
 * under a source view and cast to its field type, and tv_left and lin also get debouncing click
 * listeners that call onViewClicked. unbind nulls every field and removes both listeners, and it
 * throws if the bindings were already cleared.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.KnowledgeOfTheOrder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.widget.ShapedImageView;

public class KnowledgeOfTheOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  private KnowledgeOfTheOrderDetailActivity target;

  /**
   * Kept only so that unbind can detach the listener set on it.
   */
  private View tvLeftClickView;

  private View linClickView;

  public KnowledgeOfTheOrderDetailActivity_ViewBinding(
      KnowledgeOfTheOrderDetailActivity target) {
    // Uses the window's decor view as the root in which to search for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public KnowledgeOfTheOrderDetailActivity_ViewBinding(
      final KnowledgeOfTheOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if tv_left is absent, and castView checks that
    // the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // Views without click handlers go through findRequiredViewAsType, which finds and casts in one
    // step.
    target.orderCode = Utils.findRequiredViewAsType(source, R.id.order_code, "field 'orderCode'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.sTime = Utils.findRequiredViewAsType(source, R.id.s_time, "field 'sTime'", TextView.class);
    target.eTime = Utils.findRequiredViewAsType(source, R.id.e_time, "field 'eTime'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.lang = Utils.findRequiredViewAsType(source, R.id.lang, "field 'lang'", TextView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    // The avatar view must be a ShapedImageView, matching the field type in the activity.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ShapedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin, "field 'lin' and method 'onViewClicked'");
    target.lin = Utils.castView(view, R.id.lin, "field 'lin'", LinearLayout.class);
    linClickView = view;
    // Tapping lin reaches the activity's onViewClicked, where the R.id.lin case opens the user's
    // profile.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KnowledgeOfTheOrderDetailActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.orderCode = null;
    target.type = null;
    target.sTime = null;
    target.eTime = null;
    target.price = null;
    target.lang = null;
    target.totalPrice = null;
    target.ivImage = null;
    target.tvName = null;
    target.lin = null;

    // Detaching the listeners releases the anonymous classes, which hold the activity as target.
    tvLeftClickView.setOnClickListener(null);
    tvLeftClickView = null;
    linClickView.setOnClickListener(null);
    linClickView = null;
  }
}
