/*
 * Third-party login that also carries a mobile number and a verification code, posting six string
 * fields to /api/Login/once_wx_qq_login.
 */
package com.tellarix.thirtythreeand.ui.login.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class WXQQPhoneRequest extends BaseRequest {

    /**
     * The parameter order (openid, avatar, nickname, type, mobile, code) differs from the field
     * order, so callers passing the six strings by position must follow this signature.
     */
    public WXQQPhoneRequest(String openid, String avatar , String nickname , String type , String mobile, String code ) {
        this.openid = openid;
        this.mobile = mobile;
        this.code = code;
        this.type = type;//1 微信  2 qq
        this.avatar = avatar;
        this.nickname = nickname;


    }

    @FieldName("openid")
    public String openid ;
    @FieldName("mobile")
    public String mobile ;
    @FieldName("code")
    public String code ;
    @FieldName("type")
    public String type ;// 1 微信  2 qq
    @FieldName("avatar")
    public String avatar ;
    @FieldName("nickname")
    public String nickname ;
    @Override
    public String getUrl() {
        return "/api/Login/once_wx_qq_login";
    }
}
