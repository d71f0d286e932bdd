/*
 * Describes one balance change as strings: its type code and label, the money amount, the
 * total_balance value and the creation time. Callers parse the money values before computing with
 * them.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.RecordList;

import java.io.Serializable;

/**
 * A balance change (/api/Account/showmoneydetail).
 */
public class RecordListBean implements Serializable {
    private String type;
    private String type_name;
    private String money;
    private String total_balance;
    private String createtime;

    public String getType() {
        return type;
    }

    public String getType_name() {
        return type_name;
    }

    public String getMoney() {
        return money;
    }

    public String getTotal_balance() {
        return total_balance;
    }

    public String getCreatetime() {
        return createtime;
    }
}
