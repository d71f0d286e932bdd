package com.tellarix.thirtythreeand.ui.login.bean;

/**
 * The update check's reply: the newest version code, the forced flag ("0" = forced) and the
 * package address.
 */
public class UpdateBean {
    private int version_number;
    private String force;
    private String file;

    public int getVersion_number() {
        return version_number;
    }

    public String getForce() {
        return force;
    }

    public String getFile() {
        return file;
    }
}
