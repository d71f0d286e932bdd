/*
 * Holds two read-only strings, zfb and zfb_name; either one is null when the response leaves it
 * out.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.Withdrawal;

import java.io.Serializable;

/**
 * The Alipay account for withdrawals (/api/Account/get_pay_info).
 */
public class BalanceBean implements Serializable {
    private String zfb;
    private String zfb_name;

    public String getZfb() {
        return zfb;
    }

    public String getZfb_name() {
        return zfb_name;
    }
}
