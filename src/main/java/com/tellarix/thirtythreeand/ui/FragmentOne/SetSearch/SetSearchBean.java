/*
 * A mutable holder for one set of search settings. It has eleven fields, each with a plain getter
 * and setter. There is no validation, and unset fields keep Java's defaults: 0 for ints, 0.0 for
 * the double, null for Strings.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.SetSearch;

public class SetSearchBean {
    private String account_id;
    private int juli;
    private int zidong;
    /**
     * nojuli is the only fractional field, so its value can carry decimals that the int fields
     * cannot.
     */
    private double nojuli;
    private int b_age;
    /**
     * Nothing here ties b_age to e_age, so keeping b_age at or below e_age is left to callers.
     */
    private int e_age;
    private int sex;
    private String position;
    private String ycwz;
    private String address;

    public String getYcwz() {
        return ycwz;
    }

    public void setYcwz(String ycwz) {
        this.ycwz = ycwz;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getFriendmd() {
        return friendmd;
    }

    public void setFriendmd(String friendmd) {
        this.friendmd = friendmd;
    }

    /**
     * friendmd is declared after its accessors. Field order has no effect on behaviour.
     */
    private String friendmd;

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public int getJuli() {
        return juli;
    }

    public void setJuli(int juli) {
        this.juli = juli;
    }

    public int getZidong() {
        return zidong;
    }

    public void setZidong(int zidong) {
        this.zidong = zidong;
    }

    public double getNojuli() {
        return nojuli;
    }

    public void setNojuli(double nojuli) {
        this.nojuli = nojuli;
    }

    public int getB_age() {
        return b_age;
    }

    public void setB_age(int b_age) {
        this.b_age = b_age;
    }

    public int getE_age() {
        return e_age;
    }

    public void setE_age(int e_age) {
        this.e_age = e_age;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
