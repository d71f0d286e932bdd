// Stand-in for UpdateAppUtils 2.x UpdateConfig: how the update behaves (forced, Wi-Fi check, signature check).
// There is no download notification here, so the notification settings are only kept.
package model;

public class UpdateConfig {
    private boolean alwaysShowDownLoadDialog;
    private boolean checkWifi;
    private boolean force;
    private boolean needCheckMd5;
    private boolean showNotification = true;
    private int notifyImgRes;

    public void setAlwaysShowDownLoadDialog(boolean alwaysShowDownLoadDialog) {
        this.alwaysShowDownLoadDialog = alwaysShowDownLoadDialog;
    }

    public boolean isAlwaysShowDownLoadDialog() {
        return alwaysShowDownLoadDialog;
    }

    public void setCheckWifi(boolean checkWifi) {
        this.checkWifi = checkWifi;
    }

    public boolean isCheckWifi() {
        return checkWifi;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public boolean isForce() {
        return force;
    }

    public void setNeedCheckMd5(boolean needCheckMd5) {
        this.needCheckMd5 = needCheckMd5;
    }

    public boolean isNeedCheckMd5() {
        return needCheckMd5;
    }

    public void setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
    }

    public void setNotifyImgRes(int notifyImgRes) {
        this.notifyImgRes = notifyImgRes;
    }
}
