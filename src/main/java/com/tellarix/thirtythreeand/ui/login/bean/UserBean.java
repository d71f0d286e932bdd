package com.tellarix.thirtythreeand.ui.login.bean;

/**
 * The signed-in user as the login, register and WeChat/QQ replies send it; Gson fills the fields
 * from the keys of the same names.
 */
public class UserBean {
    private String id;
    private String uid;
    private String token;
    private String mobile;
    private String card;
    /** "0" until the questionnaire is done, then "1" (short) or "2" (full). */
    private String wjdc_iswc;

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCard() {
        return card;
    }

    /** The "wjdc" preference value: "1" once the questionnaire is done in either form, else "0". */
    public String getWjdc() {
        return wjdc_iswc == null || wjdc_iswc.isEmpty() || "0".equals(wjdc_iswc) ? "0" : "1";
    }
}
