package com.tellarix.thirtythreeand.ui.FragmentOne.MyVIP;

import java.io.Serializable;

/**
 * VIP state and balance (/api/Account/myvip): hytime "0" = not a member, txfl = withdrawal fee in %.
 */
public class MyVIPBean implements Serializable {
    private String hytime;
    private String balance;
    private String txfl;

    public String getHytime() {
        return hytime;
    }

    public String getBalance() {
        return balance;
    }

    public String getTxfl() {
        return txfl;
    }
}
