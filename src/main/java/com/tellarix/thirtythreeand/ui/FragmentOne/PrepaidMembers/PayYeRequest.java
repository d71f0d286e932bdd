/*
 * Balance payment request for an order, carrying the order number and price.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.PrepaidMembers;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

/**
 * 余额支付
 */
public class PayYeRequest extends BaseRequest {
    @Override
    public String getUrl() {
        return "/api/Account/yue_pay";
    }

    @FieldName("ordernum")
    public String ordernum;
    @FieldName("price")
    public String price;
    /**
     * Same fields and constructor as PayWXRequest; only the path returned by getUrl differs.
     */
    public PayYeRequest(String ordernum, String price) {
        this.ordernum = ordernum;
        this.price = price;
    }
}
