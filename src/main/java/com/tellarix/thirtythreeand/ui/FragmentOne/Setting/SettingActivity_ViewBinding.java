/*
 * Connects SettingActivity's bound fields and its onViewClicked handler to the views of its
 * layout. The constructor finds each id under the source view, casts the view to the field's type
 * and assigns it to the target. For the thirteen clickable ids it also keeps the view in a private
 * field and installs a listener that forwards clicks to onViewClicked. unbind undoes all of this
 * exactly once: it nulls the target's fields, detaches each listener and drops the saved views,
 * and a second call throws.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.Setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the bindings as already cleared.
   */
  private SettingActivity target;

  /**
   * These views are kept only so that unbind can detach their listeners; tv_title has no entry
   * because it gets no listener.
   */
  private View tvLeftView;
  private View tvRightView;
  private View xtxxView;
  private View gzView;
  private View dzView;
  private View plView;
  private View xxxView;
  private View xxtsyView;
  private View tvTcView;
  private View tvZxView;
  private View mygzView;
  private View guanzwView;
  private View xxtqsView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root, so any id inflated anywhere in the activity's
    // window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws when the id is missing, using the text here to name
    // the field and method; castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it after one
    // is handled, so a fast double tap flips a toggle only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xtxx, "field 'iv_xtxx' and method 'onViewClicked'");
    target.iv_xtxx = Utils.castView(view, R.id.iv_xtxx, "field 'iv_xtxx'", ImageView.class);
    xtxxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gz, "field 'iv_gz' and method 'onViewClicked'");
    target.iv_gz = Utils.castView(view, R.id.iv_gz, "field 'iv_gz'", ImageView.class);
    gzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dz, "field 'iv_dz' and method 'onViewClicked'");
    target.iv_dz = Utils.castView(view, R.id.iv_dz, "field 'iv_dz'", ImageView.class);
    dzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pl, "field 'iv_pl' and method 'onViewClicked'");
    target.iv_pl = Utils.castView(view, R.id.iv_pl, "field 'iv_pl'", ImageView.class);
    plView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xxx, "field 'iv_xxx' and method 'onViewClicked'");
    target.iv_xxx = Utils.castView(view, R.id.iv_xxx, "field 'iv_xxx'", ImageView.class);
    xxxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xxtsy, "field 'iv_xxtsy' and method 'onViewClicked'");
    target.iv_xxtsy = Utils.castView(view, R.id.iv_xxtsy, "field 'iv_xxtsy'", ImageView.class);
    xxtsyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Looked up and cast in a single call, with no listener, because tvTitle is only a field
    // binding.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tc, "field 'tvTc' and method 'onViewClicked'");
    target.tvTc = Utils.castView(view, R.id.tv_tc, "field 'tvTc'", TextView.class);
    tvTcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zx, "field 'tv_zx' and method 'onViewClicked'");
    target.tv_zx = Utils.castView(view, R.id.tv_zx, "field 'tv_zx'", TextView.class);
    tvZxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mygz, "field 'iv_mygz' and method 'onViewClicked'");
    target.iv_mygz = Utils.castView(view, R.id.iv_mygz, "field 'iv_mygz'", ImageView.class);
    mygzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_guanzw, "field 'iv_guanzw' and method 'onViewClicked'");
    target.iv_guanzw = Utils.castView(view, R.id.iv_guanzw, "field 'iv_guanzw'", ImageView.class);
    guanzwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xxtqs, "field 'iv_xxtqs' and method 'onViewClicked'");
    target.iv_xxtqs = Utils.castView(view, R.id.iv_xxtqs, "field 'iv_xxtqs'", ImageView.class);
    xxtqsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local first, so the field can be cleared before the views are
    // released.
    SettingActivity target = this.target;
    // A repeat unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so they no longer point at the layout.
    target.tvLeft = null;
    target.tv_right = null;
    target.iv_xtxx = null;
    target.iv_gz = null;
    target.iv_dz = null;
    target.iv_pl = null;
    target.iv_xxx = null;
    target.iv_xxtsy = null;
    target.tvTitle = null;
    target.tvTc = null;
    target.tv_zx = null;
    target.iv_mygz = null;
    target.iv_guanzw = null;
    target.iv_xxtqs = null;

    // Removing each listener drops the reference from the view back to the activity through
    // onViewClicked before the saved view itself is released.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    xtxxView.setOnClickListener(null);
    xtxxView = null;
    gzView.setOnClickListener(null);
    gzView = null;
    dzView.setOnClickListener(null);
    dzView = null;
    plView.setOnClickListener(null);
    plView = null;
    xxxView.setOnClickListener(null);
    xxxView = null;
    xxtsyView.setOnClickListener(null);
    xxtsyView = null;
    tvTcView.setOnClickListener(null);
    tvTcView = null;
    tvZxView.setOnClickListener(null);
    tvZxView = null;
    mygzView.setOnClickListener(null);
    mygzView = null;
    guanzwView.setOnClickListener(null);
    guanzwView = null;
    xxtqsView.setOnClickListener(null);
    xxtqsView = null;
  }
}
