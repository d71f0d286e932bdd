// Stand-in for JVerification JVerificationInterface: there is no SIM card or mobile operator here, so one-tap login cannot get a token and fails through the caller's listener.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JVerificationInterface {
    private static final int CODE_TOKEN_FAILED = 6001;
    private static boolean sInitialised;
    private static JVerifyUIConfig sUIConfig;

    public static void init(Context context) {
        sInitialised = true;
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        sUIConfig = config;
    }

    public static void loginAuth(Context context, LoginSettings settings, final VerifyListener listener) {
        if (listener == null) {
            return;
        }
        final String content = sInitialised ? "fetch loginToken failed: no SIM card" : "not init";
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(CODE_TOKEN_FAILED, content, ""));
    }
}
