/*
 * Holds one row of the activity order list, all as strings including the price and the flags. It
 * is Serializable, so a row can be passed whole to another screen. Only getters exist, and any
 * field never set reads as null.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyActivityOrder;

import java.io.Serializable;

/**
 * One of my activity orders (/api/Account/myactiveorder).
 */
public class MyActivityOrderBean implements Serializable {
    private String id;
    private String name;
    private String ordernum;
    private String price;
    private String status;
    private String is_tuikuan;
    private String is_sqts;
    private String bmendtime;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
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
}
