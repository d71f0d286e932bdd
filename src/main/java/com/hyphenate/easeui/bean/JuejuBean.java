/*
 * Write-only request body in which each setter fills one field; fields a given request does not
 * use stay null.
 */
package com.hyphenate.easeui.bean;

/**
 * Body of pd_friend (uid, uid2) and koufei (id, status).
 */
public class JuejuBean {
    private String uid;
    private String uid2;
    private String id;
    private String status;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUid2(String uid2) {
        this.uid2 = uid2;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
