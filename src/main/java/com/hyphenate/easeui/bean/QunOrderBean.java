/*
 * Plain data holder pairing a user id with a qun_id, each read and written through its own getter
 * and setter.
 */
package com.hyphenate.easeui.bean;

public class QunOrderBean {

    private String uid;
    private String qun_id;

    public String getQun_id() {
        return qun_id;
    }

    public void setQun_id(String qun_id) {
        this.qun_id = qun_id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
