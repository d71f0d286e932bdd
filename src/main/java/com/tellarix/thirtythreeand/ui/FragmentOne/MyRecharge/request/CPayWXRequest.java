/*
 * Request for the weixin_hy_pay endpoint; each public field carries the parameter name given in
 * its @FieldName, ordernum and price, both as strings.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyRecharge.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class CPayWXRequest extends BaseRequest
{
    @FieldName("ordernum")
    public String ordernum;
    @FieldName("price")
    public String price;
    public CPayWXRequest(String ordernum,String price)
    {
        this.ordernum=ordernum;
        this.price=price;
    }

    @Override
    public String getUrl() {
        return "/api/secondary/weixin_hy_pay";
    }
}
