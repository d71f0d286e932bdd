/*
 * Wires TwoFragment's annotated fields and click handler to the views of an inflated layout, in
 * Butter Knife's generated form. The constructor looks up each id in source and assigns the typed
 * view to the matching fragment field. The four clickable views get a DebouncingOnClickListener
 * that forwards to TwoFragment.onClick. Those four views are also kept in fields, so that unbind
 * can detach their listeners after nulling every fragment field.
 */
package com.tellarix.thirtythreeand.ui.FragmentTwo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TwoFragment_ViewBinding implements Unbinder {
  private TwoFragment target;

  private View ivHeardView;

  private View tvSearchView;

  private View tvTip1View;

  private View tvVipView;

  /**
   * findRequiredView throws IllegalStateException when an id is absent from source, so every id
   * here must exist in the layout. The quoted text only names the field in that error message.
   */
  public TwoFragment_ViewBinding(final TwoFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_heard, "field 'iv_heard' and method 'onClick'");
    target.iv_heard = Utils.castView(view, R.id.iv_heard, "field 'iv_heard'", ImageView.class);
    ivHeardView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled.
    // Each click that gets through reaches the single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", ImageView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tip1, "field 'tv_tip1' and method 'onClick'");
    target.tv_tip1 = Utils.castView(view, R.id.tv_tip1, "field 'tv_tip1'", TextView.class);
    tvTip1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The lists and the refresh layout are bound without listeners. The lookups are independent,
    // so their order does not matter.
    target.mRecyclerview1 = Utils.findRequiredViewAsType(source, R.id.rv_view1, "field 'mRecyclerview1'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_vip, "field 'tv_vip' and method 'onClick'");
    target.tv_vip = Utils.castView(view, R.id.tv_vip, "field 'tv_vip'", TextView.class);
    tvVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerview6 = Utils.findRequiredViewAsType(source, R.id.rv_view6, "field 'mRecyclerview6'", RecyclerView.class);
    target.mRecyclerview2 = Utils.findRequiredViewAsType(source, R.id.rv_view2, "field 'mRecyclerview2'", RecyclerView.class);
    target.mRecyclerview3 = Utils.findRequiredViewAsType(source, R.id.rv_view3, "field 'mRecyclerview3'", RecyclerView.class);
    target.mRecyclerview4 = Utils.findRequiredViewAsType(source, R.id.rv_view4, "field 'mRecyclerview4'", RecyclerView.class);
    target.mRecyclerview5 = Utils.findRequiredViewAsType(source, R.id.rv_view5, "field 'mRecyclerview5'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TwoFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_heard = null;
    target.tv_search = null;
    target.tv_tip1 = null;
    target.mRecyclerview1 = null;
    target.tv_vip = null;
    target.mRecyclerview6 = null;
    target.mRecyclerview2 = null;
    target.mRecyclerview3 = null;
    target.mRecyclerview4 = null;
    target.mRecyclerview5 = null;
    target.refreshLayout = null;

    // Listeners are removed through the kept views, since the fragment fields were just nulled.
    // After this the views hold no reference back to the fragment.
    ivHeardView.setOnClickListener(null);
    ivHeardView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvTip1View.setOnClickListener(null);
    tvTip1View = null;
    tvVipView.setOnClickListener(null);
    tvVipView = null;
  }
}
