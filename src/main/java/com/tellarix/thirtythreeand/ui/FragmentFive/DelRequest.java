/*
 * Request for the del_activity path, with two annotated fields: uid is filled from CmApplication
 * and id is supplied by the caller.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;
import com.tellarix.thirtythreeand.CmApplication;

public class DelRequest extends BaseRequest {

    public DelRequest(String id) {
        this.id = id;
    }


    /**
     * Field initializers run before the constructor body, so uid holds the application's uid as of
     * creation, not as of sending.
     */
    @FieldName("uid")
    public String uid= CmApplication.getInstance().getUid();

    @FieldName("id")
    public String id;

    @Override
    public String getUrl() {
        return "/api/Account/del_activity";
    }
}
