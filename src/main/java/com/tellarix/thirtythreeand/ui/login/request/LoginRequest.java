/*
 * Login request that sends mobile, code and pass to /api/Login/login.
 */
package com.tellarix.thirtythreeand.ui.login.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

/**
 * 登录请求bean
 */

public class LoginRequest extends BaseRequest {

    /**
     * No argument is checked here, so a caller may fill the code, the password or both, and null
     * values are stored as given.
     */
    public LoginRequest(String mobile, String code, String pass) {
        this.mobile = mobile;
        this.code = code;
        this.pass = pass;
    }

    @FieldName("mobile")
    public String mobile ;
    @FieldName("code")
    public String code ;
    @FieldName("pass")
    public String pass ;

    @Override
    public String getUrl() {
        return "/api/Login/login";
    }

}
