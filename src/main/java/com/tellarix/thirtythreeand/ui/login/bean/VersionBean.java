package com.tellarix.thirtythreeand.ui.login.bean;

/**
 * The version check's reply: the newest version code, whether updating is required (1) and where
 * the new package is.
 */
public class VersionBean {
    private int version;
    private int is_update;
    private String url;

    public int getVersion() {
        return version;
    }

    public int getIs_update() {
        return is_update;
    }

    public String getUrl() {
        return url;
    }
}
