package com.tellarix.thirtythreeand.ui.FragmentFive.EventDetails;

/**
 * Answer of bmactivity: the sign-up order and its state (status "1" paid or free, "0" still to pay).
 */
public class payActivityBean {

    private String ordernum;
    private String price;
    private String status;

    public String getOrdernum() {
        return ordernum;
    }

    public void setOrdernum(String ordernum) {
        this.ordernum = ordernum;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
