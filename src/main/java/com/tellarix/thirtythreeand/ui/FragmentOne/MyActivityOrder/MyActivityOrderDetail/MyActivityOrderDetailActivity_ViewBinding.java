/*
 * Looks up the order detail screen's views under a root view and stores them in the target's
 * fields. It then routes clicks on five of them (tv_left, tv_btn1, tv_btn2, ll_detail and
 * ll_content8) to the target's single onViewClicked. Those five views are also kept here so unbind
 * can detach their listeners. The constructor must run after the layout is in place, and unbind
 * may run only once; after it, the target's view fields are null.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyActivityOrder.MyActivityOrderDetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.tellarix.thirtythreeand.R;

public class MyActivityOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private MyActivityOrderDetailActivity target;

  /**
   * Kept only so unbind can remove the click listeners; the target's fields are cleared
   * separately.
   */
  private View llDetailView;
  private View llContent8View;
  private View tvBtn1View;
  private View tvBtn2View;
  private View tvLeftView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or the lookups fail.
   */
  public MyActivityOrderDetailActivity_ViewBinding(MyActivityOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyActivityOrderDetailActivity_ViewBinding(final MyActivityOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // The text names the field and the method, and it appears only in the exception thrown when
    // the id is not found under source.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // The debouncing listener drops further clicks until the main thread has run once more, so a
    // quick double tap reaches onViewClicked once. The flag is shared by all such listeners, so
    // taps on two bound views in that moment also count once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views call the same method, which must tell them apart by the id of
        // p0.
        target.onViewClicked(p0);
      }
    });
    // Each lookup throws if the id is missing under source or the view is not of the given class.
    // A layout change that drops or retypes one of these ids therefore fails here, at bind time.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_content1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tv_content1'", TextView.class);
    target.tv_content2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tv_content2'", TextView.class);
    target.tv_content3 = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'tv_content3'", TextView.class);
    target.tv_content4 = Utils.findRequiredViewAsType(source, R.id.tv_content4, "field 'tv_content4'", TextView.class);
    target.tv_content5 = Utils.findRequiredViewAsType(source, R.id.tv_content5, "field 'tv_content5'", TextView.class);
    target.tv_content6 = Utils.findRequiredViewAsType(source, R.id.tv_content6, "field 'tv_content6'", TextView.class);
    target.tv_content7 = Utils.findRequiredViewAsType(source, R.id.tv_content7, "field 'tv_content7'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn1, "field 'tv_btn1' and method 'onViewClicked'");
    target.tv_btn1 = Utils.castView(view, R.id.tv_btn1, "field 'tv_btn1'", TextView.class);
    tvBtn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn2, "field 'tv_btn2' and method 'onViewClicked'");
    target.tv_btn2 = Utils.castView(view, R.id.tv_btn2, "field 'tv_btn2'", TextView.class);
    tvBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    // ll_detail is cast to LinearLayout, so the layout must keep it a LinearLayout or a subclass
    // of it.
    view = Utils.findRequiredView(source, R.id.ll_detail, "field 'll_detail' and method 'onViewClicked'");
    target.ll_detail = Utils.castView(view, R.id.ll_detail, "field 'll_detail'", LinearLayout.class);
    llDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_btn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'll_btn'", LinearLayout.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.ll_content2 = Utils.findRequiredViewAsType(source, R.id.ll_content2, "field 'll_content2'", LinearLayout.class);
    target.ll_content3 = Utils.findRequiredViewAsType(source, R.id.ll_content3, "field 'll_content3'", LinearLayout.class);
    target.ll_content4 = Utils.findRequiredViewAsType(source, R.id.ll_content4, "field 'll_content4'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_content8, "field 'll_content8' and method 'onViewClicked'");
    target.ll_content8 = Utils.castView(view, R.id.ll_content8, "field 'll_content8'", LinearLayout.class);
    llContent8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_tuikuan = Utils.findRequiredViewAsType(source, R.id.ll_tuikuan, "field 'll_tuikuan'", LinearLayout.class);
    target.ll_tousu = Utils.findRequiredViewAsType(source, R.id.ll_tousu, "field 'll_tousu'", LinearLayout.class);
    target.tv_line2 = Utils.findRequiredViewAsType(source, R.id.tv_line2, "field 'tv_line2'", TextView.class);
    target.tv_line3 = Utils.findRequiredViewAsType(source, R.id.tv_line3, "field 'tv_line3'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    MyActivityOrderDetailActivity target = this.target;
    // A second unbind throws instead of silently passing, because the first one set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the target from holding views after unbind. Code in the target
    // that reads them later sees null.
    target.tvLeft = null;
    target.tv_content = null;
    target.tv_content1 = null;
    target.tv_content2 = null;
    target.tv_content3 = null;
    target.tv_content4 = null;
    target.tv_content5 = null;
    target.tv_content6 = null;
    target.tv_content7 = null;
    target.tv_btn1 = null;
    target.tv_btn2 = null;
    target.tv_type = null;
    target.tv_tip = null;
    target.ll_detail = null;
    target.ll_btn = null;
    target.tv_right = null;
    target.ll_content2 = null;
    target.ll_content3 = null;
    target.ll_content4 = null;
    target.ll_content8 = null;
    target.ll_tuikuan = null;
    target.ll_tousu = null;
    target.tv_line2 = null;
    target.tv_line3 = null;
    target.tv = null;

    // Removing the listeners matters because each anonymous listener captures target. A view that
    // outlived the binding would otherwise keep the activity reachable.
    llDetailView.setOnClickListener(null);
    llDetailView = null;
    llContent8View.setOnClickListener(null);
    llContent8View = null;
    tvBtn1View.setOnClickListener(null);
    tvBtn1View = null;
    tvBtn2View.setOnClickListener(null);
    tvBtn2View = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
