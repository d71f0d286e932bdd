// Stand-in for JVerification LoginSettings: options of a one-tap login.
package cn.jiguang.verifysdk.api;

public class LoginSettings {
    private boolean mAutoFinish = true;
    private int mTimeout = 10000;
    private AuthPageEventListener mAuthPageEventListener;

    public void setAutoFinish(boolean autoFinish) {
        mAutoFinish = autoFinish;
    }

    /** In milliseconds. */
    public void setTimeout(int timeout) {
        mTimeout = timeout;
    }

    public void setAuthPageEventListener(AuthPageEventListener listener) {
        mAuthPageEventListener = listener;
    }
}
