/*
 * A recharge option as Serializable data: id and price come from the server, while aBoolean is a
 * local flag the grid adapter reads to show selection.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyRecharge.bean;

import java.io.Serializable;

/**
 * A recharge amount (/api/secondary/set_czje); aBoolean marks the chosen one.
 */
public class RechareBean implements Serializable {
    private String id;
    private String price;
    private boolean aBoolean;

    public String getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public boolean isaBoolean() {
        return aBoolean;
    }

    public void setaBoolean(boolean aBoolean) {
        this.aBoolean = aBoolean;
    }
}
