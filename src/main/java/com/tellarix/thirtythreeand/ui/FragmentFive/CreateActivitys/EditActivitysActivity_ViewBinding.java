/*
 * Looks up the views of an EditActivitysActivity layout by resource id, stores each one in the
 * matching activity field, and sends clicks from 19 of those views to the activity's single
 * onViewClicked method. The constructors do all the binding at once. Views that carry a click
 * listener are also kept in this object's own fields so that unbind can detach them later. unbind
 * then nulls the activity's view fields, removes every listener it added, and marks the binding as
 * cleared. It may be called only once.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive.CreateActivitys;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.utils.LastInputEditText;
import com.tellarix.thirtythreeand.widget.NoScrollGridView;

import wobiancao.nice9.lib.ImageNice9Layout;

public class EditActivitysActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind. A null value means the bindings are
   * already cleared, which is how unbind detects a second call.
   */
  private EditActivitysActivity target;

  /**
   * One field per view that got a click listener, 19 in all, so unbind can remove exactly those
   * listeners. Views bound without a listener are stored only in the activity and are not kept
   * here.
   */
  private View rlLeftClick;
  private View tvTypeClick;
  private View tvCityClick;
  private View tvStimeClick;
  private View tvEtimeClick;
  private View tvTuikuanClick;
  private View tvRentypeClick;
  private View tvStep3Click;
  private View tvAddClick;
  private View tvStep8Click;
  private View tvGongyueClick;
  private View tvYueduClick;
  private View tvXieyiClick;
  private View llTypeClick;
  private View linCityClick;
  private View llSjycdClick;
  private View llEtimeClick;
  private View llTuikuanClick;
  private View llRentypeClick;

  /**
   * Uses the window's decor view as the lookup root, so any id in the activity's content can be
   * found. The layout must already be set on the activity, because each required lookup fails when
   * its id is not present.
   */
  public EditActivitysActivity_ViewBinding(EditActivitysActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous click listener below captures it and calls back into
   * it.
   */
  public EditActivitysActivity_ViewBinding(final EditActivitysActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws rather than returning null when the id is missing. The quoted text
    // names the field and method so the error points at what was expected.
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rl_left' and method 'onViewClicked'");
    // castView checks the found view against the requested class and throws if the layout declares
    // an incompatible view type for this id.
    target.rl_left = Utils.castView(view, R.id.rl_left, "field 'rl_left'", LinearLayout.class);
    rlLeftClick = view;
    // Butter Knife's debouncing listener ignores further clicks until it re-enables itself on the
    // main thread. This keeps a quick double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All 19 listeners call the same method, so the activity must tell the clicks apart by the
        // clicked view, for example by its id.
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and type-checked in one call. They are not kept in a
    // local field because there is nothing to detach later.
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
    target.rl_view4 = Utils.findRequiredViewAsType(source, R.id.rl_view4, "field 'rl_view4'", RelativeLayout.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_adress = Utils.findRequiredViewAsType(source, R.id.et_adress, "field 'et_adress'", EditText.class);
    // The money field must be a LastInputEditText in the layout. A plain EditText under this id
    // would fail the type check and abort binding.
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", LastInputEditText.class);
    // Both tv_type here and the ll_type container further down are wired to the same handler, so a
    // tap on either one reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tv_type' and method 'onViewClicked'");
    target.tv_type = Utils.castView(view, R.id.tv_type, "field 'tv_type'", TextView.class);
    tvTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'onViewClicked'");
    target.tv_city = Utils.castView(view, R.id.tv_city, "field 'tv_city'", TextView.class);
    tvCityClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stime, "field 'tv_stime' and method 'onViewClicked'");
    target.tv_stime = Utils.castView(view, R.id.tv_stime, "field 'tv_stime'", TextView.class);
    tvStimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_etime, "field 'tv_etime' and method 'onViewClicked'");
    target.tv_etime = Utils.castView(view, R.id.tv_etime, "field 'tv_etime'", TextView.class);
    tvEtimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tuikuan, "field 'tv_tuikuan' and method 'onViewClicked'");
    target.tv_tuikuan = Utils.castView(view, R.id.tv_tuikuan, "field 'tv_tuikuan'", TextView.class);
    tvTuikuanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_rentype, "field 'tv_rentype' and method 'onViewClicked'");
    target.tv_rentype = Utils.castView(view, R.id.tv_rentype, "field 'tv_rentype'", TextView.class);
    tvRentypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_step3, "field 'tv_step3' and method 'onViewClicked'");
    target.tv_step3 = Utils.castView(view, R.id.tv_step3, "field 'tv_step3'", TextView.class);
    tvStep3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rl_view9 = Utils.findRequiredViewAsType(source, R.id.rl_view9, "field 'rl_view9'", RelativeLayout.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.et_bucong = Utils.findRequiredViewAsType(source, R.id.et_bucong, "field 'et_bucong'", EditText.class);
    target.sgv_grid = Utils.findRequiredViewAsType(source, R.id.sgv_grid, "field 'sgv_grid'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onViewClicked'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    tvAddClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_step8, "field 'tv_step8' and method 'onViewClicked'");
    target.tv_step8 = Utils.castView(view, R.id.tv_step8, "field 'tv_step8'", TextView.class);
    tvStep8Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here the activity field name (tvGongyue) no longer matches the layout id (tv_gongyue).
    // The quoted description follows the field name so error messages name the activity member.
    view = Utils.findRequiredView(source, R.id.tv_gongyue, "field 'tvGongyue' and method 'onViewClicked'");
    target.tvGongyue = Utils.castView(view, R.id.tv_gongyue, "field 'tvGongyue'", TextView.class);
    tvGongyueClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yuedu, "field 'tvYuedu' and method 'onViewClicked'");
    target.tvYuedu = Utils.castView(view, R.id.tv_yuedu, "field 'tvYuedu'", TextView.class);
    tvYueduClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onViewClicked'");
    target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    tvXieyiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    target.ceor = Utils.findRequiredViewAsType(source, R.id.ceor, "field 'ceor'", RelativeLayout.class);
    target.scrollableRlView9 = Utils.findRequiredViewAsType(source, R.id.scrollable_rl_view9, "field 'scrollableRlView9'", RelativeLayout.class);
    target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv11, "field 'tv11'", TextView.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
    // view_line is used as a plain View, so it skips the type check that the other lookups apply.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    // The LinearLayout rows get the same treatment as the text views above: stored in the
    // activity, remembered locally, and sent to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'll_type' and method 'onViewClicked'");
    target.ll_type = Utils.castView(view, R.id.ll_type, "field 'll_type'", LinearLayout.class);
    llTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_city, "field 'lin_city' and method 'onViewClicked'");
    target.lin_city = Utils.castView(view, R.id.lin_city, "field 'lin_city'", LinearLayout.class);
    linCityClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sjycd, "field 'll_sjycd' and method 'onViewClicked'");
    target.ll_sjycd = Utils.castView(view, R.id.ll_sjycd, "field 'll_sjycd'", LinearLayout.class);
    llSjycdClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_etime, "field 'll_etime' and method 'onViewClicked'");
    target.ll_etime = Utils.castView(view, R.id.ll_etime, "field 'll_etime'", LinearLayout.class);
    llEtimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tuikuan, "field 'll_tuikuan' and method 'onViewClicked'");
    target.ll_tuikuan = Utils.castView(view, R.id.ll_tuikuan, "field 'll_tuikuan'", LinearLayout.class);
    llTuikuanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rentype, "field 'll_rentype' and method 'onViewClicked'");
    target.ll_rentype = Utils.castView(view, R.id.ll_rentype, "field 'll_rentype'", LinearLayout.class);
    llRentypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last lookup. If any earlier required view is missing or has the wrong type, the
    // constructor throws before reaching it, and the activity is left partly bound.
    target.mImageNice9Layout = Utils.findRequiredViewAsType(source, R.id.image_nice9_layout, "field 'mImageNice9Layout'", ImageNice9Layout.class);
  }

  /**
   * Undoes the constructor's work. It must be called once, after the activity no longer needs its
   * views.
   */
  @Override
  public void unbind() {
    EditActivitysActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException, so callers must
    // not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled. This means the binding is marked as
    // released even if a later step fails.
    this.target = null;

    // After this point the activity's view fields are null, and any code in the activity that
    // still touches them gets a NullPointerException.
    target.rl_left = null;
    target.tv_left = null;
    target.rl_view4 = null;
    target.et_title = null;
    target.et_adress = null;
    target.et_money = null;
    target.tv_type = null;
    target.tv_city = null;
    target.tv_stime = null;
    target.tv_etime = null;
    target.tv_tuikuan = null;
    target.et_number = null;
    target.tv_rentype = null;
    target.tv_step3 = null;
    target.rl_view9 = null;
    target.et_content = null;
    target.et_bucong = null;
    target.sgv_grid = null;
    target.tv_add = null;
    target.tv_step8 = null;
    target.tvGongyue = null;
    target.tvYuedu = null;
    target.tvXieyi = null;
    target.lin = null;
    target.ceor = null;
    target.scrollableRlView9 = null;
    target.tv11 = null;
    target.scroll_view = null;
    target.view_line = null;
    target.ll_type = null;
    target.lin_city = null;
    target.ll_sjycd = null;
    target.ll_etime = null;
    target.ll_tuikuan = null;
    target.ll_rentype = null;
    target.mImageNice9Layout = null;

    // Detaching each listener drops the view's reference to the anonymous listener, which captured
    // the activity. These calls rely on every click field being non-null, which holds because the
    // constructor either stored a found view or threw.
    rlLeftClick.setOnClickListener(null);
    rlLeftClick = null;
    tvTypeClick.setOnClickListener(null);
    tvTypeClick = null;
    tvCityClick.setOnClickListener(null);
    tvCityClick = null;
    tvStimeClick.setOnClickListener(null);
    tvStimeClick = null;
    tvEtimeClick.setOnClickListener(null);
    tvEtimeClick = null;
    tvTuikuanClick.setOnClickListener(null);
    tvTuikuanClick = null;
    tvRentypeClick.setOnClickListener(null);
    tvRentypeClick = null;
    tvStep3Click.setOnClickListener(null);
    tvStep3Click = null;
    tvAddClick.setOnClickListener(null);
    tvAddClick = null;
    tvStep8Click.setOnClickListener(null);
    tvStep8Click = null;
    tvGongyueClick.setOnClickListener(null);
    tvGongyueClick = null;
    tvYueduClick.setOnClickListener(null);
    tvYueduClick = null;
    tvXieyiClick.setOnClickListener(null);
    tvXieyiClick = null;
    llTypeClick.setOnClickListener(null);
    llTypeClick = null;
    linCityClick.setOnClickListener(null);
    linCityClick = null;
    llSjycdClick.setOnClickListener(null);
    llSjycdClick = null;
    llEtimeClick.setOnClickListener(null);
    llEtimeClick = null;
    llTuikuanClick.setOnClickListener(null);
    llTuikuanClick = null;
    llRentypeClick.setOnClickListener(null);
    llRentypeClick = null;
  }
}
