/*
 * Registration request that posts mobile, code, password and a stored city to
 * /api/Login/mobile_register.
 */
package com.tellarix.thirtythreeand.ui.login.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;
import com.tellarix.thirtythreeand.utils.SpUtils;

/**
 * 注册bean
 */

public class RegistRequest extends BaseRequest {

    public RegistRequest(String mobile, String code, String pass, String repass) {
        this.mobile = mobile;
        this.code = code;
        this.pass = pass;
        // The repass argument is ignored. repass is copied from pass, so the two values sent
        // always match.
        this.repass = pass;
        // City is read through SpUtils under the key pcity at construction time, not when the
        // request is sent.
        this.city = SpUtils.getString("pcity","");
    }

    @FieldName("mobile")
    public String mobile ;
    @FieldName("code")
    public String code ;
    @FieldName("pass")
    public String pass ;
    @FieldName("repass")
    public String repass ;
    @FieldName("city")
    public String city ;

    @Override
    public String getUrl() {
        return "/api/Login/mobile_register";
    }
}
