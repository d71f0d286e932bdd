/*
 * Request that submits a ycwz value for the current user to a fixed path.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;
import com.tellarix.thirtythreeand.CmApplication;

public class MyYcwzRequest extends BaseRequest {

    @FieldName("uid")
    public String uid = CmApplication.getInstance().getUid();
    @FieldName("ycwz")
    public String ycwz;
    /**
     * The caller supplies ycwz; uid is filled from the application when the object is built.
     */
    public MyYcwzRequest(String ycwz){

        this.ycwz = ycwz;
    }
    @Override
    public String getUrl() {
        return "/api/Secondary/up_ycwz";
    }
}
