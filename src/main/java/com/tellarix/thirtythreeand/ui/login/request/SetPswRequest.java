/*
 * Sends a uid with pass and newpass. Unlike most requests here, its path comes from
 * UrlConfig.upd_loginpwd rather than a string literal.
 */
package com.tellarix.thirtythreeand.ui.login.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;
import com.tellarix.thirtythreeand.config.UrlConfig;

public class SetPswRequest extends BaseRequest {

    public SetPswRequest(String uid, String pass, String newpass) {
        // The uid is supplied by the caller instead of being read from the application.
        this.uid = uid;
        this.pass = pass;
        this.newpass = newpass;
    }

    @FieldName("uid")
    public String uid ;
    @FieldName("pass")
    public String pass ;
    @FieldName("newpass")
    public String newpass ;

    @Override
    public String getUrl() {
        return UrlConfig.upd_loginpwd;
    }
}
