/*
 * Request for the userinfodetail endpoint. account_id is taken from CmApplication's uid when the
 * object is created, while uid is the user passed to the constructor, so the two values can
 * differ.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.UserQuestionnaire.request;

import com.tellarix.requestlib.FieldName;
import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.base.CommonFileRequest;

public class GetDataDetailRequest extends CommonFileRequest {

    public GetDataDetailRequest(String uid) {
        this.uid = uid;
    }

    @FieldName("account_id")
    public String account_id = CmApplication.getInstance().getUid();
    @FieldName("uid")
    public String uid;


    @Override
    public String getUrl() {
        return "/api/Account/userinfodetail";
    }
}
