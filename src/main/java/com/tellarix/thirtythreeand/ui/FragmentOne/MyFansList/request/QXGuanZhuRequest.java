/*
 * Builds the request for /api/Account/delguanzhu. It carries the current user's uid, read from
 * CmApplication at construction, and the caller's qx_uid, each under its @FieldName key.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyFansList.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;
import com.tellarix.thirtythreeand.CmApplication;

public class QXGuanZhuRequest extends BaseRequest {
    @FieldName("uid")
    public String uid;
    @FieldName("qx_uid")
    public String qx_uid;

    public QXGuanZhuRequest(String qx_uid) {
        this.uid = CmApplication.getInstance().getUid();;
        this.qx_uid = qx_uid;
    }

    @Override
    public String getUrl() {
        return "/api/Account/delguanzhu";
    }
}
