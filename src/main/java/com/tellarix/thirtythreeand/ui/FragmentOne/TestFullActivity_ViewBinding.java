/*
 * Finds the video_player view under a root view and stores it in the activity's mVideoPlayer;
 * unbind clears it. The one-argument constructor searches the window's decor view, and a second
 * unbind throws IllegalStateException.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;
import com.yc.video.player.VideoPlayer;

public class TestFullActivity_ViewBinding implements Unbinder {
  private TestFullActivity target;

  public TestFullActivity_ViewBinding(TestFullActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestFullActivity_ViewBinding(TestFullActivity target, View source) {
    this.target = target;

    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mVideoPlayer'", VideoPlayer.class);
  }

  @Override
  public void unbind() {
    TestFullActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoPlayer = null;
  }
}
