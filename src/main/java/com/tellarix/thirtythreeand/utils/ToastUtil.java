package com.tellarix.thirtythreeand.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.tellarix.thirtythreeand.CmApplication;

/**
 * Toasts over the application context. Safe from any thread: off the main thread the toast is
 * posted to the main looper. Empty messages show nothing.
 */
public class ToastUtil {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Plain system toast. */
    public static void showToastApplication(String msg) {
        show(CmApplication.getInstance(), msg, Toast.LENGTH_SHORT, -1);
    }

    /** The common message toast, centred. */
    public static void showCustomToast(String msg) {
        show(CmApplication.getInstance(), msg, Toast.LENGTH_SHORT, Gravity.CENTER);
    }

    /** Input and check hints, centred. */
    public static void showMyToast(String msg) {
        show(CmApplication.getInstance(), msg, Toast.LENGTH_SHORT, Gravity.CENTER);
    }

    public static void showMyToast(Context context, String msg) {
        show(context != null ? context.getApplicationContext() : CmApplication.getInstance(), msg, Toast.LENGTH_SHORT, Gravity.CENTER);
    }

    /** Longer hints, shown for the long duration. */
    public static void showMyToast1(String msg) {
        show(CmApplication.getInstance(), msg, Toast.LENGTH_LONG, Gravity.CENTER);
    }

    /** Error text from the login service, shown near the top. */
    public static void showMyToast2(String msg) {
        show(CmApplication.getInstance(), msg, Toast.LENGTH_SHORT, Gravity.TOP);
    }

    /** Chat hints, shown at the bottom above the input bar. */
    public static void showMyToasts(String msg) {
        show(CmApplication.getInstance(), msg, Toast.LENGTH_SHORT, Gravity.BOTTOM);
    }

    private static void show(final Context context, final String msg, final int duration, final int gravity) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Runnable r = new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(context, msg, duration);
                if (gravity != -1) {
                    toast.setGravity(gravity, 0, gravity == Gravity.CENTER ? 0 : Utils.dpToPx(80));
                }
                toast.show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }
}
