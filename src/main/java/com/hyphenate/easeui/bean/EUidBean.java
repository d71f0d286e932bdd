/*
 * Request body carrying a single user id, set before the object is sent.
 */
package com.hyphenate.easeui.bean;

public class EUidBean {
    private String uid;

    public void setUid(String uid) {
        this.uid = uid;
    }
}
