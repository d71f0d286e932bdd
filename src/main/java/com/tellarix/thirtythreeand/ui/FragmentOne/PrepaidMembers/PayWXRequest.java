/*
 * WeChat payment request for an order, carrying the order number and price.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.PrepaidMembers;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

/**
 * 微信支付
 */
public class PayWXRequest extends BaseRequest {
    @Override
    public String getUrl() {
        return "/api/Account/weixin_pay";
    }

    @FieldName("ordernum")
    public String ordernum;
    @FieldName("price")
    public String price;
    /**
     * Both values are stored exactly as the caller passes them; price is a String, not a number.
     */
    public PayWXRequest(String ordernum, String price){
        this.ordernum = ordernum;
        this.price = price;
    }
}
