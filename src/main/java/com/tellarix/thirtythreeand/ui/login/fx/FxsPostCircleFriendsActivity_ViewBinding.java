/*
 * Looks up FxsPostCircleFriendsActivity's nineteen views by id into fields of the activity and
 * gives the clickable ones a debounced listener that forwards the clicked view to onViewClicked.
 * et_content, gv_img, rl_video, jz_video, tv_start, image_nice9_layout, pgbar, tv_voice_time,
 * ll_voice and voicLine are bound without listeners. The binder keeps its own reference to each
 * clicked view, so unbind, which nulls the activity fields first, can still detach their
 * listeners. It must be created after the layout is set, and unbind may run only once.
 */
package com.tellarix.thirtythreeand.ui.login.fx;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.carlos.voiceline.mylibrary.VoiceLineView;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.ui.FragmentFour.PostCircleFriends.CirclePgBar;
import com.tellarix.thirtythreeand.widget.MyJzvdStd;
import com.tellarix.thirtythreeand.widget.NoScrollGridView;

import wobiancao.nice9.lib.ImageNice9Layout;

/**
 * Binds FxsPostCircleFriendsActivity's views and sends the nine listed clicks to onViewClicked.
 */
public class FxsPostCircleFriendsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and a second unbind then throws.
   */
  private FxsPostCircleFriendsActivity target;

  /**
   * One per clickable view, in binding order, so unbind can remove each listener that holds the
   * activity.
   */
  private View tvAddView;
  private View tvJzdelView;
  private View tvVoicedelView;
  private View tvOnlyView;
  private View tvRightView;
  private View isLockView;
  private View tvLeftView;
  private View jzIvView;
  private View linView;

  /**
   * Uses the window's decor view, so it must run after setContentView or the first lookup,
   * et_content, throws.
   */
  public FxsPostCircleFriendsActivity_ViewBinding(FxsPostCircleFriendsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FxsPostCircleFriendsActivity_ViewBinding(final FxsPostCircleFriendsActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws an IllegalStateException naming the field, so
    // a layout change fails here at bind time rather than later.
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onViewClicked'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    tvAddView = view;
    // Debounced: a second tap before the main thread re-enables clicks is dropped, so one tap
    // yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jzdel, "field 'tv_jzdel' and method 'onViewClicked'");
    target.tv_jzdel = Utils.castView(view, R.id.tv_jzdel, "field 'tv_jzdel'", TextView.class);
    tvJzdelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_voicedel, "field 'tv_voicedel' and method 'onViewClicked'");
    target.tv_voicedel = Utils.castView(view, R.id.tv_voicedel, "field 'tv_voicedel'", TextView.class);
    tvVoicedelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_only, "field 'tv_only' and method 'onViewClicked'");
    target.tv_only = Utils.castView(view, R.id.tv_only, "field 'tv_only'", TextView.class);
    tvOnlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // gv_img lands in gridView; field names differ from ids here, as with is_lock, tv_left and
    // jz_iv.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_img, "field 'gridView'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.is_lock, "field 'isLock' and method 'onViewClicked'");
    // Unlike the FxPostCircleFriendsActivity binding, is_lock is cast to a TextView here, so this
    // layout's view under that id must be a TextView.
    target.isLock = Utils.castView(view, R.id.is_lock, "field 'isLock'", TextView.class);
    isLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_video, jz_video and tv_start are bound here without listeners.
    target.rl_video = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rl_video'", RelativeLayout.class);
    target.jz_video = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jz_video'", MyJzvdStd.class);
    target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The nine-image view must be an ImageNice9Layout or the cast throws.
    target.mImageNice9Layout = Utils.findRequiredViewAsType(source, R.id.image_nice9_layout, "field 'mImageNice9Layout'", ImageNice9Layout.class);
    view = Utils.findRequiredView(source, R.id.jz_iv, "field 'jzIv' and method 'onViewClicked'");
    target.jzIv = Utils.castView(view, R.id.jz_iv, "field 'jzIv'", ImageView.class);
    jzIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // pgbar must be a CirclePgBar from the FragmentFour post screen package.
    target.pgbar = Utils.findRequiredViewAsType(source, R.id.pgbar, "field 'pgbar'", CirclePgBar.class);
    target.tv_voice_time = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'tv_voice_time'", TextView.class);
    // lin is the only LinearLayout given a listener; ll_voice below is bound without one.
    view = Utils.findRequiredView(source, R.id.lin, "field 'lin' and method 'onViewClicked'");
    target.lin = Utils.castView(view, R.id.lin, "field 'lin'", LinearLayout.class);
    linView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_voice = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'll_voice'", LinearLayout.class);
    // voicLine must be a VoiceLineView.
    target.voicLine = Utils.findRequiredViewAsType(source, R.id.voicLine, "field 'voicLine'", VoiceLineView.class);
  }

  @Override
  public void unbind() {
    FxsPostCircleFriendsActivity target = this.target;
    // A second call finds null here and throws, so unbind must run exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all nineteen fields so the activity keeps no views after unbind.
    target.et_content = null;
    target.tv_add = null;
    target.tv_jzdel = null;
    target.tv_voicedel = null;
    target.tv_only = null;
    target.tv_right = null;
    target.gridView = null;
    target.isLock = null;
    target.rl_video = null;
    target.jz_video = null;
    target.tv_start = null;
    target.tvLeft = null;
    target.mImageNice9Layout = null;
    target.jzIv = null;
    target.pgbar = null;
    target.tv_voice_time = null;
    target.lin = null;
    target.ll_voice = null;
    target.voicLine = null;

    // Listeners are detached through the stored views, since the activity fields are already null;
    // each reference is dropped right after.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvJzdelView.setOnClickListener(null);
    tvJzdelView = null;
    tvVoicedelView.setOnClickListener(null);
    tvVoicedelView = null;
    tvOnlyView.setOnClickListener(null);
    tvOnlyView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    isLockView.setOnClickListener(null);
    isLockView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    jzIvView.setOnClickListener(null);
    jzIvView = null;
    linView.setOnClickListener(null);
    linView = null;
  }
}
