/*
 * Looks up FxPostCircleFriendsActivity's eleven views by id, stores each in the activity field of
 * the matching name and gives the clickable ones a debounced listener that forwards to
 * onViewClicked. The content input, the image grid, the video parts, item_send_img and tv_add are
 * bound without listeners. unbind nulls the activity fields first, then detaches the listeners
 * through the binder's own view references, and it may run only once.
 */
package com.tellarix.thirtythreeand.ui.login.fx;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.widget.MyJzvdStd;
import com.tellarix.thirtythreeand.widget.NoScrollGridView;

/**
 * Binds FxPostCircleFriendsActivity's views and sends the four listed clicks to onViewClicked.
 */
public class FxPostCircleFriendsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what makes a second unbind throw.
   */
  private FxPostCircleFriendsActivity target;

  /**
   * Kept so unbind can detach listeners that capture the activity.
   */
  private View tvLeftView;
  private View tvRightView;
  private View tvOnlyView;
  private View isLockView;

  /**
   * Uses the decor view, so setContentView must already have run; a missing id or wrong view type
   * throws at once.
   */
  public FxPostCircleFriendsActivity_ViewBinding(FxPostCircleFriendsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FxPostCircleFriendsActivity_ViewBinding(final FxPostCircleFriendsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // Debounced: a repeat tap before the main thread re-enables clicks is dropped, so one tap
    // yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_only, "field 'tvOnly' and method 'onViewClicked'");
    target.tvOnly = Utils.castView(view, R.id.tv_only, "field 'tvOnly'", TextView.class);
    tvOnlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // gv_img lands in the field gridView and must be a NoScrollGridView; jz_video, jz_iv and
    // rl_video below must be a MyJzvdStd, an ImageView and a RelativeLayout or the cast throws.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_img, "field 'gridView'", NoScrollGridView.class);
    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", MyJzvdStd.class);
    target.jzIv = Utils.findRequiredViewAsType(source, R.id.jz_iv, "field 'jzIv'", ImageView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.itemSendImg = Utils.findRequiredViewAsType(source, R.id.item_send_img, "field 'itemSendImg'", ImageView.class);
    // tv_add is bound here without a click listener.
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.is_lock, "field 'isLock' and method 'onViewClicked'");
    // is_lock must be an ImageView in this layout.
    target.isLock = Utils.castView(view, R.id.is_lock, "field 'isLock'", ImageView.class);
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
    FxPostCircleFriendsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all eleven activity fields so the activity keeps no views after unbind.
    target.tvLeft = null;
    target.tvRight = null;
    target.etContent = null;
    target.tvOnly = null;
    target.gridView = null;
    target.jzVideo = null;
    target.jzIv = null;
    target.rlVideo = null;
    target.itemSendImg = null;
    target.tvAdd = null;
    target.isLock = null;

    // Listeners are removed through the stored views, since the activity fields are null by now.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvOnlyView.setOnClickListener(null);
    tvOnlyView = null;
    isLockView.setOnClickListener(null);
    isLockView = null;
  }
}
