/*
 * Request that fetches one order's details: FieldName gives the parameter names uid and id, and
 * getUrl gives the path it is sent to.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyActivityOrder.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;
import com.tellarix.thirtythreeand.CmApplication;

public class MyActivityOrderDetailRequest extends BaseRequest {
    /**
     * The initializer runs before the constructor body, so uid is whatever CmApplication holds
     * when the object is built.
     */
    @FieldName("uid")
    public String uid = CmApplication.getInstance().getUid();
    @FieldName("id")
    public String id;

    @Override
    public String getUrl() {
        return "/api/Account/orderdetail";
    }

    public MyActivityOrderDetailRequest(String id) {
        this.id = id;
    }
}
