package com.tellarix.thirtythreeand.widget;

/**
 * Playback state of a MyJzvdStd, told to its screen when the screen implements this:
 * 1 playing, 2 paused, 3 error.
 */
public interface OnVideoStateListener {
    void OnVideoState(int state);
}
