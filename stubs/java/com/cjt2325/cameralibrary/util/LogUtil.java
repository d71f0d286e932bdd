// Stand-in for CameraView (cjt2325) LogUtil: error log helper.
package com.cjt2325.cameralibrary.util;

import android.util.Log;

public class LogUtil {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
