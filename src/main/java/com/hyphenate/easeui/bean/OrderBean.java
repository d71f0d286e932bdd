package com.hyphenate.easeui.bean;

/**
 * Body of create_ff_order (uid, account_id, type) and of the user-info lookups (uid, account_id).
 */
public class OrderBean {
    private String uid;
    private String account_id;
    private String type;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public void setType(String type) {
        this.type = type;
    }
}
