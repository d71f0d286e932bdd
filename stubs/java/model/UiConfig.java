// Stand-in for UpdateAppUtils 2.x UiConfig: the look of the update dialog.
package model;

public class UiConfig {
    private String uiType = "SIMPLE";
    private float contentTextSize;
    private int updateBtnBgRes;
    private int updateLogoImgRes;

    /** "PLENTIFUL" shows the logo above the text, "SIMPLE" does not. */
    public void setUiType(String uiType) {
        this.uiType = uiType;
    }

    public String getUiType() {
        return uiType;
    }

    public void setContentTextSize(float contentTextSize) {
        this.contentTextSize = contentTextSize;
    }

    public float getContentTextSize() {
        return contentTextSize;
    }

    public void setUpdateBtnBgRes(int updateBtnBgRes) {
        this.updateBtnBgRes = updateBtnBgRes;
    }

    public int getUpdateBtnBgRes() {
        return updateBtnBgRes;
    }

    public void setUpdateLogoImgRes(int updateLogoImgRes) {
        this.updateLogoImgRes = updateLogoImgRes;
    }

    public int getUpdateLogoImgRes() {
        return updateLogoImgRes;
    }
}
