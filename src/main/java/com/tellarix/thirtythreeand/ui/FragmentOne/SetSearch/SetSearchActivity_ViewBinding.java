/*
 * Connects SetSearchActivity's fields and clicks to its layout using ButterKnife. The constructor
 * finds each required view by id, casts it to the field's type and stores it on the activity.
 * Eight of those views also get a debouncing click listener, and every listener forwards to the
 * activity's single onViewClicked. unbind reverses this: it nulls the activity's view fields, then
 * detaches the listeners through the View references this class keeps. unbind works only once, and
 * a second call throws IllegalStateException.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.SetSearch;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.widget.NoScrollGridView;
import com.tellarix.thirtythreeand.widget.NoScrollListView;
import com.tellarix.thirtythreeand.widget.RangeBarView;

public class SetSearchActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and a null value here is how a repeated
   * unbind is detected.
   */
  private SetSearchActivity target;

  /**
   * These eight references are held here so unbind can still remove their click listeners after
   * the activity's own fields have been nulled.
   */
  private View tvRightView;
  private View tvLeftView;
  private View ivJuliView;
  private View ivKanView;
  private View tvAddressView;
  private View llSearchView;
  private View llBtnView;
  private View isLockView;

  public SetSearchActivity_ViewBinding(SetSearchActivity target) {
    // Searching the window's decor view covers the whole layout, so the content view must already
    // be set or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SetSearchActivity_ViewBinding(final SetSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap reaches onViewClicked
    // once. All eight handlers share that method, so it must tell sources apart by p0's id.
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
    view = Utils.findRequiredView(source, R.id.iv_juli, "field 'iv_juli' and method 'onViewClicked'");
    target.iv_juli = Utils.castView(view, R.id.iv_juli, "field 'iv_juli'", ImageView.class);
    ivJuliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_kan, "field 'iv_kan' and method 'onViewClicked'");
    target.iv_kan = Utils.castView(view, R.id.iv_kan, "field 'iv_kan'", ImageView.class);
    ivKanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only looked up and cast, with no listener, so no View reference is kept for
    // them.
    target.tv_juli = Utils.findRequiredViewAsType(source, R.id.tv_juli, "field 'tv_juli'", TextView.class);
    target.sb_juli = Utils.findRequiredViewAsType(source, R.id.sb_juli, "field 'sb_juli'", SeekBar.class);
    target.tv_kan = Utils.findRequiredViewAsType(source, R.id.tv_kan, "field 'tv_kan'", TextView.class);
    target.sb_kan = Utils.findRequiredViewAsType(source, R.id.sb_kan, "field 'sb_kan'", SeekBar.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.rangeBarView = Utils.findRequiredViewAsType(source, R.id.view_range_bar, "field 'rangeBarView'", RangeBarView.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'onViewClicked'");
    target.tv_address = Utils.castView(view, R.id.tv_address, "field 'tv_address'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sgvsex1 = Utils.findRequiredViewAsType(source, R.id.sgv_grid1, "field 'sgvsex1'", NoScrollGridView.class);
    target.slv_friend = Utils.findRequiredViewAsType(source, R.id.slv_friend, "field 'slv_friend'", NoScrollListView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'onViewClicked'");
    target.ll_search = Utils.castView(view, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn, "field 'll_btn' and method 'onViewClicked'");
    target.ll_btn = Utils.castView(view, R.id.ll_btn, "field 'll_btn'", LinearLayout.class);
    llBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.is_lock, "field 'is_lock' and method 'onViewClicked'");
    target.is_lock = Utils.castView(view, R.id.is_lock, "field 'is_lock'", ImageView.class);
    isLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetSearchActivity target = this.target;
    // Guards against a second unbind. After the first call, target is null and nothing is left to
    // clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding never points at the activity again, even if
    // a later step throws.
    this.target = null;

    // Nulling the activity's fields lets the views be released with the layout instead of being
    // held by the activity.
    target.tv_right = null;
    target.tv_left = null;
    target.iv_juli = null;
    target.iv_kan = null;
    target.tv_juli = null;
    target.sb_juli = null;
    target.tv_kan = null;
    target.sb_kan = null;
    target.tv_age = null;
    target.rangeBarView = null;
    target.tv_address = null;
    target.sgvsex1 = null;
    target.slv_friend = null;
    target.ll_search = null;
    target.ll_btn = null;
    target.is_lock = null;

    // The listeners are removed through the saved references because the activity's matching
    // fields were nulled just above.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    ivJuliView.setOnClickListener(null);
    ivJuliView = null;
    ivKanView.setOnClickListener(null);
    ivKanView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    llBtnView.setOnClickListener(null);
    llBtnView = null;
    isLockView.setOnClickListener(null);
    isLockView = null;
  }
}
