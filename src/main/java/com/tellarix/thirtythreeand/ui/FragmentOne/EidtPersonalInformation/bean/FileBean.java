package com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.bean;

import java.io.Serializable;

/**
 * A file to upload: urls is its local path.
 */
public class FileBean implements Serializable {
    private String urls;

    public String getUrls() {
        return urls;
    }

    public void setUrls(String urls) {
        this.urls = urls;
    }
}
