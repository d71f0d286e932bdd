/*
 * Holds six values supplied together by the constructor: a content string, a type string, the int
 * i, a masid string, a Uri and a thumbnail path. Every field has a getter and a setter, so any of
 * them can be replaced after construction. Nothing is validated, so nulls are stored exactly as
 * given.
 */
package com.tellarix.thirtythreeand.ui.login.bean;

import android.net.Uri;

public class MainEventZfBean {
    private String content;
    private String type;
    private int i ;
    private String masid;
    private Uri uri ;
    private String thumbPath;

    public int getI() {
        return i;
    }

    public void setI(int i) {
        this.i = i;
    }

    public String getMasid() {
        return masid;
    }

    public void setMasid(String masid) {
        this.masid = masid;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    /**
     * The argument order is content, type, i, masid, uri, thumbPath; swapping two of the String
     * arguments still compiles but stores them in the wrong fields.
     */
    public MainEventZfBean(String content, String type,int i,String masid, Uri uri, String thumbPath) {
        this.content=content;
        this.type=type;
        this.i=i;
        this.masid=masid;
        this.uri=uri;
        this.thumbPath=thumbPath;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
