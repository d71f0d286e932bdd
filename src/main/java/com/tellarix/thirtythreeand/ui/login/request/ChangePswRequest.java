/*
 * Sends a phone number, a verification code and the new password to /api/Login/find_password.
 */
package com.tellarix.thirtythreeand.ui.login.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

/**
 * 找回密码
 */
public class ChangePswRequest extends BaseRequest {

    public ChangePswRequest(String mobile, String code, String pass) {
        this.mobile = mobile;
        this.code = code;
        this.pass = pass;
        // repass is always copied from pass, so the two values sent always match. Any check that
        // two typed passwords agree has to happen before this constructor is called.
        this.repass = pass;
    }

    @FieldName("mobile")
    public String mobile ;
    @FieldName("code")
    public String code ;
    @FieldName("pass")
    public String pass ;
    @FieldName("repass")
    public String repass ;

    @Override
    public String getUrl() {
        return "/api/Login/find_password";
    }
}
