package com.tellarix.thirtythreeand.widget;

import android.content.res.Resources;

/**
 * Height in px of the system status bar, used as top padding under a transparent status bar.
 */
public class StatusBar {
    public static int statusBarHeight = readStatusBarHeight();

    private static int readStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
