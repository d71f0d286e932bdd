/*
 * Connects the management-details activity's layout to its view fields and sends clicks on five of
 * them to the activity's single onViewClicked method. The constructor looks up, casts and stores
 * each view, and unbind reverses this by clearing the fields and click listeners. Construct only
 * after the activity's layout is set, and unbind at most once.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.ActivityManagement.ManagementDetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;

public class ManagementDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private ManagementDetailsActivity target;

  /**
   * Only the five clickable views are kept, so unbind can detach their listeners.
   */
  private View tvRightView;
  private View tvLeftView;
  private View llNumberView;
  private View llDetailView;
  private View tvBtnView;

  public ManagementDetailsActivity_ViewBinding(ManagementDetailsActivity target) {
    // Searches from the window's decor view, so the content view must already be set or the
    // required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  public ManagementDetailsActivity_ViewBinding(final ManagementDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Butter Knife throws if the id is missing from the layout; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All five clickable views share this handler, so onViewClicked must tell them apart by
        // the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handler are found and cast in one call and need no stored reference for
    // unbind.
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_fqtime = Utils.findRequiredViewAsType(source, R.id.tv_fqtime, "field 'tv_fqtime'", TextView.class);
    target.tv_jztime = Utils.findRequiredViewAsType(source, R.id.tv_jztime, "field 'tv_jztime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_number, "field 'll_number' and method 'onViewClicked'");
    target.ll_number = Utils.castView(view, R.id.ll_number, "field 'll_number'", LinearLayout.class);
    llNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_detail, "field 'll_detail' and method 'onViewClicked'");
    target.ll_detail = Utils.castView(view, R.id.ll_detail, "field 'll_detail'", LinearLayout.class);
    llDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tv_btn' and method 'onViewClicked'");
    target.tv_btn = Utils.castView(view, R.id.tv_btn, "field 'tv_btn'", TextView.class);
    tvBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rel1 = Utils.findRequiredViewAsType(source, R.id.rel1, "field 'rel1'", LinearLayout.class);
    target.iv_image1 = Utils.findRequiredViewAsType(source, R.id.iv_image1, "field 'iv_image1'", ImageView.class);
    target.iv_image2 = Utils.findRequiredViewAsType(source, R.id.iv_image2, "field 'iv_image2'", ImageView.class);
    target.iv_image3 = Utils.findRequiredViewAsType(source, R.id.iv_image3, "field 'iv_image3'", ImageView.class);
    target.rel2 = Utils.findRequiredViewAsType(source, R.id.rel2, "field 'rel2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ManagementDetailsActivity target = this.target;
    // A second unbind call fails here instead of clearing bindings silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even if a later step throws, the binder stays marked as unbound.
    this.target = null;

    target.tvRight = null;
    target.tvLeft = null;
    target.iv_image = null;
    target.tv_title1 = null;
    target.tv_type = null;
    target.tv_money = null;
    target.tv_fqtime = null;
    target.tv_jztime = null;
    target.ll_number = null;
    target.ll_detail = null;
    target.tv_btn = null;
    target.rel1 = null;
    target.iv_image1 = null;
    target.iv_image2 = null;
    target.iv_image3 = null;
    target.rel2 = null;

    // Detaching the listeners stops the views from holding the activity through the anonymous
    // listener classes after unbind.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    llNumberView.setOnClickListener(null);
    llNumberView = null;
    llDetailView.setOnClickListener(null);
    llDetailView = null;
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
  }
}
