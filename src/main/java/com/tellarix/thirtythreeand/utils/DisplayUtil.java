/*
 * Reads the physical screen width through the application's WindowManager, so it needs no activity
 * but does need the application instance to exist before the call.
 */
package com.tellarix.thirtythreeand.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.tellarix.thirtythreeand.CmApplication;

public class DisplayUtil {

    /** Full screen width in pixels, system bars included. */
    public static int getRealWidth() {
        WindowManager wm = (WindowManager) CmApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(metrics);
        return metrics.widthPixels;
    }
}
