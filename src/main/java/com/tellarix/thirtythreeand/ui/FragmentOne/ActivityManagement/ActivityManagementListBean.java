/*
 * Holds one row of the activity lists as plain strings, including the flags, so callers compare
 * flag values as text rather than as numbers. It is Serializable, so a row can be put whole into
 * an Intent extra or a Bundle. Only getters exist. Fields are filled by whatever builds the
 * instance, and a getter returns null for any field that was never set.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.ActivityManagement;

import java.io.Serializable;

/**
 * One activity in the three lists of my activities (created, signed up, followed).
 */
public class ActivityManagementListBean implements Serializable {
    private String id;
    private String name;
    private String img;
    private String images;
    private String nickname;
    private String avatar;
    private String price;
    private String status;
    private String is_vip;
    private String is_rz;
    private String is_qyyh_switch;
    private String is_jiesan;
    private String is_shenhe;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getImages() {
        return images;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPrice() {
        return price;
    }

    public String getStatus() {
        return status;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public String getIs_rz() {
        return is_rz;
    }

    public String getIs_qyyh_switch() {
        return is_qyyh_switch;
    }

    public String getIs_jiesan() {
        return is_jiesan;
    }

    public String getIs_shenhe() {
        return is_shenhe;
    }
}
