/*
 * One coupon record as plain Serializable data with getters only; every value, including price and
 * endtime, is a String, so any arithmetic or date comparison needs parsing by the caller.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyCoupon;

import java.io.Serializable;

/**
 * One of my coupons (/api/Account/mycoupon).
 */
public class MycouponListBean implements Serializable {
    private String id;
    private String name;
    private String price;
    private String endtime;
    private String explain;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getExplain() {
        return explain;
    }
}
