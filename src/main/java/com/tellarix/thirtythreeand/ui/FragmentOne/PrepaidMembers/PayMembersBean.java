/*
 * Holds only the order number returned when a VIP order is created; it is null if the response has
 * none.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.PrepaidMembers;

import java.io.Serializable;

/**
 * A new VIP order (/api/Account/addhuiyuan).
 */
public class PayMembersBean implements Serializable {
    private String ordernum;

    public String getOrdernum() {
        return ordernum;
    }
}
