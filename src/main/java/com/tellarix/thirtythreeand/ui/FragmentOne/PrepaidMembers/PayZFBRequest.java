/*
 * Alipay payment request for an order number and price, with the path chosen by type.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.PrepaidMembers;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

/**
 * 支付宝支付
 */
public class PayZFBRequest extends BaseRequest{

    @FieldName("ordernum")
    public String ordernum;
    @FieldName("price")
    public String price;
    /**
     * Has no FieldName annotation; in this class it only picks the path.
     */
    public int type;
    public PayZFBRequest(String ordernum, String price,int type) {
        this.ordernum = ordernum;
        this.price = price;
        this.type = type;
    }

    // type 0 选用账户接口，其余选用 zdxf 接口
    @Override
    public String getUrl() {
        // Any value other than 0, such as 1 or -1, takes the else branch and the zdxf path.
        if(type == 0) {
            return "/api/Account/zhifubao";
        }else{
            return "/api/Index/zdxf_zhifubao";
        }
    }
}
