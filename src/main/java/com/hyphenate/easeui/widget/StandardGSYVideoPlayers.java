/*
 * Subclass of the GSY standard player that passes both constructors straight through and adds no
 * behaviour of its own.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The app's video player view (GSY standard player).
 */
public class StandardGSYVideoPlayers extends StandardGSYVideoPlayer {

    public StandardGSYVideoPlayers(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayers(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
