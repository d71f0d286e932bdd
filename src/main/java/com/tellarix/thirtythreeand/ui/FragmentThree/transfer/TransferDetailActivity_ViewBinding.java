/*
 * Connects a TransferDetailActivity to its layout as a Butter Knife Unbinder. The constructor
 * finds fourteen views by id, stores them in the activity's fields, and sends clicks on three of
 * them to the activity's single onViewClicked method. unbind reverses this by nulling those fields
 * and detaching the listeners, and it may run only once per binding.
 */
package com.tellarix.thirtythreeand.ui.FragmentThree.transfer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;

public class TransferDetailActivity_ViewBinding implements Unbinder {
  private TransferDetailActivity target;

  /**
   * This view is kept apart from the activity's typed fields because unbind nulls those fields
   * before it removes listeners, so it needs its own reference; tvSkView and tvTkView serve the
   * same role.
   */
  private View tvLeftView;

  private View tvSkView;

  private View tvTkView;

  /**
   * Binds against the window's decor view, so every id must already exist somewhere in the
   * activity's view tree when this runs.
   */
  public TransferDetailActivity_ViewBinding(TransferDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if its id is missing from source, and castView throws if the
   * view is not the requested type; the quoted text names the field in that error message.
   */
  public TransferDetailActivity_ViewBinding(final TransferDetailActivity target, View source) {
    this.target = target;

    View view;
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    // The view is fetched as a plain View first so that the same object can be cast into the
    // field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onViewClicked'");
    target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
    tvLeftView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another debounced click.
    // All three clickable views call the same onViewClicked, which has to tell them apart by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_tit = Utils.findRequiredViewAsType(source, R.id.tv_tit, "field 'tv_tit'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.zhuanzh = Utils.findRequiredViewAsType(source, R.id.zhuanzh, "field 'zhuanzh'", TextView.class);
    target.zhuanzhs = Utils.findRequiredViewAsType(source, R.id.zhuanzhs, "field 'zhuanzhs'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.rel2 = Utils.findRequiredViewAsType(source, R.id.rel2, "field 'rel2'", RelativeLayout.class);
    target.end = Utils.findRequiredViewAsType(source, R.id.end, "field 'end'", TextView.class);
    target.tv_tt = Utils.findRequiredViewAsType(source, R.id.tv_tt, "field 'tv_tt'", TextView.class);
    target.tk = Utils.findRequiredViewAsType(source, R.id.tk, "field 'tk'", TextView.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    // Bound the same way as tv_left: typed field, kept reference and shared click handler.
    view = Utils.findRequiredView(source, R.id.tv_sk, "field 'tv_sk' and method 'onViewClicked'");
    target.tv_sk = Utils.castView(view, R.id.tv_sk, "field 'tv_sk'", TextView.class);
    tvSkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tk, "field 'tv_tk' and method 'onViewClicked'");
    target.tv_tk = Utils.castView(view, R.id.tv_tk, "field 'tv_tk'", TextView.class);
    tvTkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TransferDetailActivity target = this.target;
    // A second call finds target already null and throws at once, rather than failing later on the
    // already-nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released even while the activity object is still
    // referenced.
    target.iv = null;
    target.tv_left = null;
    target.tv_tit = null;
    target.price = null;
    target.zhuanzh = null;
    target.zhuanzhs = null;
    target.time = null;
    target.rel2 = null;
    target.end = null;
    target.tv_tt = null;
    target.tk = null;
    target.lin = null;
    target.tv_sk = null;
    target.tv_tk = null;

    // Removing the listeners stops the views from holding the anonymous listeners, each of which
    // references the activity.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvSkView.setOnClickListener(null);
    tvSkView = null;
    tvTkView.setOnClickListener(null);
    tvTkView = null;
  }
}
