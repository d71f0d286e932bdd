/*
 * Request for the user's profile at a fixed path, carrying the current uid.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;
import com.tellarix.thirtythreeand.CmApplication;

/**
 * 我的信息
 */
public class MyDetailRequest extends BaseRequest {
    @Override
    public String getUrl() {
        return "/api/Account/mycenter";
    }

    /**
     * Read once, when the request object is constructed, from the application singleton.
     */
    @FieldName("uid")
    public String uid = CmApplication.getInstance().getUid();
}
