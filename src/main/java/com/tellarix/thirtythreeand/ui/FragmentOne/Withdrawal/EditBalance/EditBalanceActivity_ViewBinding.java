/*
 * Connects EditBalanceActivity's annotated fields to views in its layout and routes clicks on
 * tv_left and tv_right to its onClick. Every lookup is required, so the layout must already be in
 * place: Utils throws if an id is missing or a view has the wrong type. The clickable views are
 * kept in their own fields so that unbind, which may run only once, can detach their listeners.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.Withdrawal.EditBalance;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;

public class EditBalanceActivity_ViewBinding implements Unbinder {
  private EditBalanceActivity target;

  private View viewTvLeft;

  private View viewTvRight;

  public EditBalanceActivity_ViewBinding(EditBalanceActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public EditBalanceActivity_ViewBinding(final EditBalanceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    viewTvLeft = view;
    // The debouncing listener drops a repeat click until its main-thread re-enable post has run,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    viewTvRight = view;
    // The same routing as tv_left: onClick tells the two apart by view id, so both cases must stay
    // in its switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_zh = Utils.findRequiredViewAsType(source, R.id.et_zh, "field 'et_zh'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.tv_zh = Utils.findRequiredViewAsType(source, R.id.tv_zh, "field 'tv_zh'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  public void unbind() {
    EditBalanceActivity target = this.target;
    // Clearing target first makes a second call throw instead of touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tv_tip = null;
    target.tv_right = null;
    target.et_zh = null;
    target.et_name = null;
    target.tv_zh = null;
    target.tv_name = null;

    // Removing the listeners matters because each anonymous listener holds the activity, which
    // would otherwise stay reachable from the views.
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}
