/*
 * Builds a request that sends a uid and a mobile number, each under its @FieldName key, to the
 * relative path returned by getUrl.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.Setting;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class SettingRequest extends BaseRequest {
    @FieldName("uid")
    public String uid;

    @FieldName("mobile")
    public String mobile;

    public SettingRequest(String uid, String mobile) {
        this.uid = uid;
        this.mobile = mobile;
    }

    @Override
    public String getUrl() {
        return "/api/Login/zhuxiao";
    }
}
