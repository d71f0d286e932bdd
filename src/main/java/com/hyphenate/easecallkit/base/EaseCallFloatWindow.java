/*
 * Process-wide holder of the call's RtcEngine and a minimised flag. The call screen reads the
 * engine to join and leave the channel, show marks the call as minimised so the screen's onDestroy
 * does not end it, and dismiss clears both.
 */
package com.hyphenate.easecallkit.base;

import android.content.Context;

import io.agora.rtc2.RtcEngine;

/**
 * Keeps the running call's engine while the call screen is minimised. No overlay is drawn.
 */
public class EaseCallFloatWindow {
    private static EaseCallFloatWindow instance;
    private Context context;
    private RtcEngine rtcEngine;
    private boolean showing;

    public static synchronized EaseCallFloatWindow getInstance() {
        if (instance == null) {
            instance = new EaseCallFloatWindow();
        }
        return instance;
    }

    public void setRtcEngine(Context context, RtcEngine rtcEngine) {
        this.context = context;
        this.rtcEngine = rtcEngine;
    }

    public RtcEngine getRtcEngine() {
        return rtcEngine;
    }

    public void show() {
        showing = true;
    }

    public boolean isShowing() {
        return showing;
    }

    public void dismiss() {
        showing = false;
        // Dropping the engine makes later getRtcEngine calls return null, so the call screen's
        // join and hang-up skip the engine.
        rtcEngine = null;
    }
}
