/*
 * Asks /api/Login/message_new for a code for a mobile number. The type is passed through
 * unchecked, so callers choose the purpose code listed on the field.
 */
package com.tellarix.thirtythreeand.ui.login.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class VerificationCodeRequest extends BaseRequest {

    public VerificationCodeRequest(String mobile, String type) {
        this.mobile = mobile;
        this.type = type;
    }

    @FieldName("mobile")
    public String mobile ;
    @FieldName("type")
    public String type ;//1 注册;2登录;3修改密码;4找回密码

    @Override
    public String getUrl() {
        return "/api/Login/message_new";
    }
}
