// Stand-in for Umeng U-Share UMShareAPI: no platform app is installed here, so a third-party login fails through the caller's listener, on the main thread, as U-Share does without the app.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI sInstance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onError(platform, ACTION_GET_PROFILE, new Throwable(notInstalled(platform))));
    }

    /** Nothing was started for a result, so there is nothing to deliver. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    static String notInstalled(SHARE_MEDIA platform) {
        return "错误码：2008 错误信息：没有安装应用 (" + platform + ")";
    }
}
