/*
 * Carries the detail of one activity as strings plus two picture lists. Because it is
 * Serializable, it can travel between screens in an Intent. Fields are set by whatever builds the
 * instance, and any field left unset reads as null.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.ActivityManagement.ManagementDetails;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of one of my activities (/api/Account/myactivedetail).
 */
public class ManagementDetailsBean implements Serializable {
    private String account_id;
    private String name;
    private String price;
    private String status;
    private String is_jiesan;
    private String createtime;
    private String bmtime;
    private String activity_status;
    /**
     * Both list getters return the stored list itself, so a caller that edits a list changes this
     * bean too. Either list may be null.
     */
    private List<String> images;
    private List<String> thum_image;

    public String getAccount_id() {
        return account_id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getStatus() {
        return status;
    }

    public String getIs_jiesan() {
        return is_jiesan;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getBmtime() {
        return bmtime;
    }

    public String getActivity_status() {
        return activity_status;
    }

    public List<String> getImages() {
        return images;
    }

    public List<String> getThum_image() {
        return thum_image;
    }
}
