/*
 * Each of the three state overrides runs the base player's handling first and then calls report.
 * report passes the code to the view's context only when that context implements
 * OnVideoStateListener; otherwise the code is dropped.
 */
package com.tellarix.thirtythreeand.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * The app's video player. A screen that implements OnVideoStateListener is told when playback
 * plays (1), pauses (2) or fails (3).
 */
public class MyJzvdStd extends JzvdStd {

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void report(int state) {
        if (getContext() instanceof OnVideoStateListener) {
            ((OnVideoStateListener) getContext()).OnVideoState(state);
        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        // Reported after super, so the listener sees the player already in its new state.
        report(1);
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        report(2);
    }

    @Override
    public void onStateError() {
        super.onStateError();
        report(3);
    }
}
