/*
 * Carries the fields a WeChat pay request needs, read from the order response as strings so they
 * can be passed on unchanged.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.PrepaidMembers;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * WeChat pay parameters of an order.
 */
public class PayBean implements Serializable {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;
    /**
     * The JSON key is package, which is a reserved Java word, so this Gson annotation maps it onto
     * packageX.
     */
    @SerializedName("package")
    private String packageX;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getPackageX() {
        return packageX;
    }
}
