/*
 * Sends only the current uid to /api/Secondary/enter_renzheng. The uid is read when the object is
 * created, so build it once the uid is set.
 */
package com.tellarix.thirtythreeand.ui.login.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;
import com.tellarix.thirtythreeand.CmApplication;

public class RealQdRequest extends BaseRequest {

    public RealQdRequest() {

    }

    @FieldName("uid")
    public String uid = CmApplication.getInstance().getUid();

    @Override
    public String getUrl() {

        return "/api/Secondary/enter_renzheng";
    }
}
