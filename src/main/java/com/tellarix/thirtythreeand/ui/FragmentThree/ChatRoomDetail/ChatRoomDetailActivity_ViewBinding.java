/*
 * Connects a ChatRoomDetailActivity to its layout: the constructor finds each required view by id
 * under a root view, casts it to the field's declared type and assigns it. For nine clickable rows
 * or icons it also installs a listener that forwards the clicked view to the activity's single
 * onViewClicked handler. The binder keeps its own reference to each clickable view so that unbind
 * can later detach those listeners, and it holds the target until unbind clears it. Binding must
 * happen after the layout is set, and unbind may run only once.
 */
package com.tellarix.thirtythreeand.ui.FragmentThree.ChatRoomDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.widget.NoScrollGridView;

public class ChatRoomDetailActivity_ViewBinding implements Unbinder {
  private ChatRoomDetailActivity target;

  /**
   * Each of these nine fields keeps a clickable view found at bind time, apart from the activity's
   * typed fields, so unbind can still remove its listener after the activity's fields are nulled.
   */
  private View tvLeftView;

  private View llAllView;

  private View llNameView;

  private View llTypeView;

  private View llGonggaoView;

  private View llNikenameView;

  private View ivXtxxView;

  private View linYxqView;

  private View linJgView;

  /**
   * Uses the window's decor view as the search root, so every id below must exist somewhere in the
   * activity's content, and this overload works only once the content view has been set.
   */
  @UiThread
  public ChatRoomDetailActivity_ViewBinding(ChatRoomDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatRoomDetailActivity_ViewBinding(final ChatRoomDetailActivity target, View source) {
    this.target = target;

    // One local is reused for every clickable view: it is found once, cast for the activity's
    // field and then given the listener, so both refer to the same object.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted description names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onViewClicked'");
    target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", ImageView.class);
    tvLeftView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The grid is bound only as a field and gets no listener.
    target.sgvsex1 = Utils.findRequiredViewAsType(source, R.id.sgv_grid1, "field 'sgvsex1'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'll_all' and method 'onViewClicked'");
    target.ll_all = Utils.castView(view, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    llAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_name1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tv_name1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_name, "field 'll_name' and method 'onViewClicked'");
    target.ll_name = Utils.castView(view, R.id.ll_name, "field 'll_name'", LinearLayout.class);
    llNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_namer = Utils.findRequiredViewAsType(source, R.id.tv_namer, "field 'tv_namer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'll_type' and method 'onViewClicked'");
    target.ll_type = Utils.castView(view, R.id.ll_type, "field 'll_type'", LinearLayout.class);
    llTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_typer = Utils.findRequiredViewAsType(source, R.id.tv_typer, "field 'tv_typer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_gonggao, "field 'll_gonggao' and method 'onViewClicked'");
    target.ll_gonggao = Utils.castView(view, R.id.ll_gonggao, "field 'll_gonggao'", LinearLayout.class);
    llGonggaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_gonggao = Utils.findRequiredViewAsType(source, R.id.tv_gonggao, "field 'tv_gonggao'", TextView.class);
    target.tv_gonggaor = Utils.findRequiredViewAsType(source, R.id.tv_gonggaor, "field 'tv_gonggaor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_nikename, "field 'll_nikename' and method 'onViewClicked'");
    target.ll_nikename = Utils.castView(view, R.id.ll_nikename, "field 'll_nikename'", LinearLayout.class);
    llNikenameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_nikename = Utils.findRequiredViewAsType(source, R.id.tv_nikename, "field 'tv_nikename'", TextView.class);
    target.tv_nikenamer = Utils.findRequiredViewAsType(source, R.id.tv_nikenamer, "field 'tv_nikenamer'", TextView.class);
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    // The handler receives the view itself, whose id tells which of the nine clickable views was
    // tapped.
    view = Utils.findRequiredView(source, R.id.iv_xtxx, "field 'iv_xtxx' and method 'onViewClicked'");
    target.iv_xtxx = Utils.castView(view, R.id.iv_xtxx, "field 'iv_xtxx'", ImageView.class);
    ivXtxxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_yxq, "field 'lin_yxq' and method 'onViewClicked'");
    target.lin_yxq = Utils.castView(view, R.id.lin_yxq, "field 'lin_yxq'", LinearLayout.class);
    linYxqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_yxq = Utils.findRequiredViewAsType(source, R.id.tv_yxq, "field 'tv_yxq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_jg, "field 'lin_jg' and method 'onViewClicked'");
    target.lin_jg = Utils.castView(view, R.id.lin_jg, "field 'lin_jg'", LinearLayout.class);
    linJgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_jg = Utils.findRequiredViewAsType(source, R.id.tv_jg, "field 'tv_jg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and clearing the field first makes a second call fail with
    // IllegalStateException.
    ChatRoomDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field drops the activity's references to the views; code in the activity
    // that reads these fields after unbind sees null.
    target.tv_title = null;
    target.tv_left = null;
    target.sgvsex1 = null;
    target.ll_all = null;
    target.tv_name1 = null;
    target.ll_name = null;
    target.tv_name = null;
    target.tv_namer = null;
    target.ll_type = null;
    target.tv_type = null;
    target.tv_typer = null;
    target.ll_gonggao = null;
    target.tv_gonggao = null;
    target.tv_gonggaor = null;
    target.ll_nikename = null;
    target.tv_nikename = null;
    target.tv_nikenamer = null;
    target.tv_all = null;
    target.tvRoom = null;
    target.iv_xtxx = null;
    target.lin_yxq = null;
    target.tv_yxq = null;
    target.lin_jg = null;
    target.tv_jg = null;

    // Listeners are removed through the binder's own view references, since the activity's fields
    // were already nulled above; each reference is then dropped.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    llAllView.setOnClickListener(null);
    llAllView = null;
    llNameView.setOnClickListener(null);
    llNameView = null;
    llTypeView.setOnClickListener(null);
    llTypeView = null;
    llGonggaoView.setOnClickListener(null);
    llGonggaoView = null;
    llNikenameView.setOnClickListener(null);
    llNikenameView = null;
    ivXtxxView.setOnClickListener(null);
    ivXtxxView = null;
    linYxqView.setOnClickListener(null);
    linYxqView = null;
    linJgView.setOnClickListener(null);
    linJgView = null;
  }
}
