/*
 * Connects PostCircleFriendsActivity to its layout by looking up each view by id, casting it, and
 * storing it in a field of the activity. Nine of those views also get a click listener, and every
 * listener forwards to the single target.onViewClicked. Those nine views are also kept in this
 * object's own fields so that unbind can remove their listeners later. unbind then reverses all of
 * this: it clears the activity's view fields and detaches the listeners. It can be called only
 * once per binding.
 */
package com.tellarix.thirtythreeand.ui.FragmentFour.PostCircleFriends;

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
import com.tellarix.thirtythreeand.widget.MyJzvdStd;
import com.tellarix.thirtythreeand.widget.NoScrollGridView;

import wobiancao.nice9.lib.ImageNice9Layout;

public class PostCircleFriendsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that is how a second
   * unbind call is detected.
   */
  private PostCircleFriendsActivity target;

  /**
   * Only views that were given a click listener are stored here. unbind needs them to detach the
   * listener; views bound without a listener need no reference.
   */
  private View tvLeftViewRef;
  private View tvRightViewRef;
  private View tvJzdelViewRef;
  private View tvVoicedelViewRef;
  private View tvAddViewRef;
  private View tvOnlyViewRef;
  private View isLockViewRef;
  private View linViewRef;
  private View jzIvViewRef;

  /**
   * Looks views up under the window's decor view, so the activity's layout must already be in the
   * window when this runs.
   */
  public PostCircleFriendsActivity_ViewBinding(PostCircleFriendsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is not under source, and castView throws if the view is
   * not of the given class. The quoted field and method names are used only in that error message.
   */
  public PostCircleFriendsActivity_ViewBinding(final PostCircleFriendsActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftViewRef = view;
    // All nine clickable views share target.onViewClicked, which has to tell them apart by v. The
    // debouncing listener keeps rapid repeated taps from each reaching the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that have no click handler are looked up and cast in a single call, and no reference
    // to them is kept here.
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.rl_video = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rl_video'", RelativeLayout.class);
    target.jz_video = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jz_video'", MyJzvdStd.class);
    view = Utils.findRequiredView(source, R.id.tv_jzdel, "field 'tv_jzdel' and method 'onViewClicked'");
    target.tv_jzdel = Utils.castView(view, R.id.tv_jzdel, "field 'tv_jzdel'", TextView.class);
    tvJzdelViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_img, "field 'gridView'", NoScrollGridView.class);
    target.ll_voice = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'll_voice'", LinearLayout.class);
    target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
    target.voicLine = Utils.findRequiredViewAsType(source, R.id.voicLine, "field 'voicLine'", VoiceLineView.class);
    target.tv_voice_time = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'tv_voice_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_voicedel, "field 'tv_voicedel' and method 'onViewClicked'");
    target.tv_voicedel = Utils.castView(view, R.id.tv_voicedel, "field 'tv_voicedel'", TextView.class);
    tvVoicedelViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onViewClicked'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    tvAddViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_only, "field 'tv_only' and method 'onViewClicked'");
    target.tv_only = Utils.castView(view, R.id.tv_only, "field 'tv_only'", TextView.class);
    tvOnlyViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.is_lock, "field 'isLock' and method 'onViewClicked'");
    target.isLock = Utils.castView(view, R.id.is_lock, "field 'isLock'", TextView.class);
    isLockViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin, "field 'lin' and method 'onViewClicked'");
    target.lin = Utils.castView(view, R.id.lin, "field 'lin'", LinearLayout.class);
    linViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jz_iv, "field 'jzIv' and method 'onViewClicked'");
    target.jzIv = Utils.castView(view, R.id.jz_iv, "field 'jzIv'", ImageView.class);
    jzIvViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.pgbar = Utils.findRequiredViewAsType(source, R.id.pgbar, "field 'pgbar'", CirclePgBar.class);
    target.mImageNice9Layout = Utils.findRequiredViewAsType(source, R.id.image_nice9_layout, "field 'mImageNice9Layout'", ImageNice9Layout.class);
  }

  /**
   * Clears the activity's fields first and then the stored listener views, so neither the activity
   * nor the views keep the other reachable through this binding.
   */
  @Override
  public void unbind() {
    PostCircleFriendsActivity target = this.target;
    // A second call finds target already null and fails here instead of dereferencing cleared
    // references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tv_right = null;
    target.et_content = null;
    target.rl_video = null;
    target.jz_video = null;
    target.tv_jzdel = null;
    target.gridView = null;
    target.ll_voice = null;
    target.tv_start = null;
    target.voicLine = null;
    target.tv_voice_time = null;
    target.tv_voicedel = null;
    target.tv_add = null;
    target.tv_only = null;
    target.isLock = null;
    target.lin = null;
    target.jzIv = null;
    target.pgbar = null;
    target.mImageNice9Layout = null;

    // These references were set in the constructor and are non-null until this point, so each
    // setOnClickListener(null) call is reached exactly once.
    tvLeftViewRef.setOnClickListener(null);
    tvLeftViewRef = null;
    tvRightViewRef.setOnClickListener(null);
    tvRightViewRef = null;
    tvJzdelViewRef.setOnClickListener(null);
    tvJzdelViewRef = null;
    tvVoicedelViewRef.setOnClickListener(null);
    tvVoicedelViewRef = null;
    tvAddViewRef.setOnClickListener(null);
    tvAddViewRef = null;
    tvOnlyViewRef.setOnClickListener(null);
    tvOnlyViewRef = null;
    isLockViewRef.setOnClickListener(null);
    isLockViewRef = null;
    linViewRef.setOnClickListener(null);
    linViewRef = null;
    jzIvViewRef.setOnClickListener(null);
    jzIvViewRef = null;
  }
}
