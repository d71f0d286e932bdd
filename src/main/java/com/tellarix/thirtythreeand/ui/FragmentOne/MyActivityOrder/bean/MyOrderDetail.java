/*
 * Holds one activity order's detail as strings, with the optional complaint nested as TousuBean.
 * All of it is Serializable, so the whole detail, complaint included, can be passed in an Intent.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyActivityOrder.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of an activity order (/api/Account/orderdetail); tousu is its complaint, if any.
 */
public class MyOrderDetail implements Serializable {
    private String activity_id;
    private String ordernum;
    private String price;
    private String status;
    private String is_tuikuan;
    private String is_sqts;
    private String bmendtime;
    /**
     * The times here are plain strings, so any formatting or comparison is left to the caller.
     */
    private String createtime2;
    private String paytime;
    private String paytype;
    private String tktime;
    private String dztime;
    /**
     * Null when the response has no complaint, so callers must check it before reading its content
     * or pictures.
     */
    private TousuBean tousu;

    /** The complaint: text, time and pictures. */
    public static class TousuBean implements Serializable {
        private String content;
        private String createtime;
        /**
         * Picture addresses of the complaint. The getter returns this list itself, and it may be
         * null.
         */
        private List<String> image;

        public String getContent() {
            return content;
        }

        public String getCreatetime() {
            return createtime;
        }

        public List<String> getImage() {
            return image;
        }
    }

    public String getActivity_id() {
        return activity_id;
    }

    public String getOrdernum() {
        return ordernum;
    }

    public String getPrice() {
        return price;
    }

    public String getStatus() {
        return status;
    }

    public String getIs_tuikuan() {
        return is_tuikuan;
    }

    public String getIs_sqts() {
        return is_sqts;
    }

    public String getBmendtime() {
        return bmendtime;
    }

    public String getCreatetime2() {
        return createtime2;
    }

    public String getPaytime() {
        return paytime;
    }

    public String getPaytype() {
        return paytype;
    }

    public String getTktime() {
        return tktime;
    }

    public String getDztime() {
        return dztime;
    }

    public TousuBean getTousu() {
        return tousu;
    }
}
