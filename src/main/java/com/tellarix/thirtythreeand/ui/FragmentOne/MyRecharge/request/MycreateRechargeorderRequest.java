/*
 * Request that creates a recharge order at create_rechargeorder, sending uid, price and payType.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyRecharge.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;
import com.tellarix.thirtythreeand.CmApplication;

public class MycreateRechargeorderRequest extends BaseRequest {

    /**
     * Read from the application instance when the request object is built, so later uid changes
     * don't affect it.
     */
    @FieldName("uid")
    public String uid= CmApplication.getInstance().getUid();

    @FieldName("price")
    public String price;

    @FieldName("payType")
    public String payType;

    /**
     * Argument order is payType then price, matching the presenter's (type, price) call.
     */
    public MycreateRechargeorderRequest(String payType,String price)
    {
        this.price=price;
        this.payType=payType;
    }

    @Override
    public String getUrl() {
        return "/api/secondary/create_rechargeorder";
    }
}
