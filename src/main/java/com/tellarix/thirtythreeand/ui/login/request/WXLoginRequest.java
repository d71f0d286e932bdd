/*
 * Third-party login request that sends avatar, nickname, openid and a type code to
 * /api/Login/wx_qq_login.
 */
package com.tellarix.thirtythreeand.ui.login.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

/**
 * 微信登录bean
 */

public class WXLoginRequest extends BaseRequest {

    /**
     * Arguments are stored without checks, so the type string must already be one of the codes
     * noted on the field.
     */
    public WXLoginRequest(String avatar, String nickname, String openid, String type) {
        this.avatar = avatar;
        this.nickname = nickname;
        this.openid = openid;
        this.type = type;
    }

    @FieldName("avatar")
    public String avatar ;
    @FieldName("nickname")
    public String nickname ;
    @FieldName("openid")
    public String openid ;
    @FieldName("type")
    public String type ;//1微信2QQ

    @Override
    public String getUrl() {
        return "/api/Login/wx_qq_login";
    }
}
