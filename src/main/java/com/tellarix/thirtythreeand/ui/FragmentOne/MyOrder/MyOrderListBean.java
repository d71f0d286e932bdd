/*
 * One VIP order as Serializable data: the server fields are read-only Strings, and ischek is the
 * only mutable field.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyOrder;

import java.io.Serializable;

/**
 * One of my VIP orders (/api/Account/myorder); ischek is the local expanded flag.
 */
public class MyOrderListBean implements Serializable {
    private String name;
    private String ordernum;
    private String createtime;
    private String price;
    private String day;
    private String couponprice;
    private String money;
    /**
     * An int, so it starts at 0 when the response omits it; setIschek lets a list screen change it
     * per row after loading.
     */
    private int ischek;

    public String getName() {
        return name;
    }

    public String getOrdernum() {
        return ordernum;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getPrice() {
        return price;
    }

    public String getDay() {
        return day;
    }

    public String getCouponprice() {
        return couponprice;
    }

    public String getMoney() {
        return money;
    }

    public int getIschek() {
        return ischek;
    }

    public void setIschek(int ischek) {
        this.ischek = ischek;
    }
}
