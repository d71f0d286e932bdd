// Stand-in for UpdateAppUtils 2.x Md5CheckResultListener: whether the downloaded package is signed like the app.
package listener;

public interface Md5CheckResultListener {
    void onResult(boolean result);
}
