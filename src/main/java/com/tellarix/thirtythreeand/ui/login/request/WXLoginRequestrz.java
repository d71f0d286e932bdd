/*
 * Sends a wxopenid paired with the current uid to /api/secondary/wx_shouquan.
 */
package com.tellarix.thirtythreeand.ui.login.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;
import com.tellarix.thirtythreeand.CmApplication;

public class WXLoginRequestrz extends BaseRequest {

    public WXLoginRequestrz(String wxopenid) {
        this.wxopenid = wxopenid;
    }

    @FieldName("uid")
    public String uid = CmApplication.getInstance().getUid();
    @FieldName("wxopenid")
    public String wxopenid ;

    @Override
    public String getUrl() {
        return "/api/secondary/wx_shouquan";
    }
}
