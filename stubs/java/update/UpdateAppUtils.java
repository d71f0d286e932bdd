// Stand-in for UpdateAppUtils 2.x: collects the update (apk url, texts, configs, listeners) and update()
// opens the update dialog screen over the app.
package update;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Intent;

import listener.Md5CheckResultListener;
import listener.OnBtnClickListener;
import model.UiConfig;
import model.UpdateConfig;

public final class UpdateAppUtils {
    private static final UpdateAppUtils INSTANCE = new UpdateAppUtils();

    String apkUrl;
    String title = "";
    String content = "";
    UiConfig uiConfig = new UiConfig();
    UpdateConfig updateConfig = new UpdateConfig();
    OnBtnClickListener cancelListener;
    Md5CheckResultListener md5Listener;

    private UpdateAppUtils() {
    }

    public static UpdateAppUtils getInstance() {
        return INSTANCE;
    }

    public UpdateAppUtils apkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public UpdateAppUtils updateTitle(String title) {
        this.title = title;
        return this;
    }

    public UpdateAppUtils updateContent(String content) {
        this.content = content;
        return this;
    }

    public UpdateAppUtils uiConfig(UiConfig uiConfig) {
        this.uiConfig = uiConfig;
        return this;
    }

    public UpdateAppUtils updateConfig(UpdateConfig updateConfig) {
        this.updateConfig = updateConfig;
        return this;
    }

    public UpdateAppUtils setCancelBtnClickListener(OnBtnClickListener listener) {
        cancelListener = listener;
        return this;
    }

    public UpdateAppUtils setMd5CheckResultListener(Md5CheckResultListener listener) {
        md5Listener = listener;
        return this;
    }

    public void update() {
        Application app = ActivityThread.currentApplication();
        if (app == null) return;
        app.startActivity(new Intent(app, UpdateAppActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
