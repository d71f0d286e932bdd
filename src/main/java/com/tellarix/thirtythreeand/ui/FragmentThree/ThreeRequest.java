/*
 * Request for the account getmessage path. It carries one uid field, which the constructor fills
 * from the application instance's getUid.
 */
package com.tellarix.thirtythreeand.ui.FragmentThree;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;
import com.tellarix.thirtythreeand.CmApplication;

public class ThreeRequest extends BaseRequest {

    @FieldName("uid")
    public String uid;
    public ThreeRequest(String uid) {
        this.uid= CmApplication.getInstance().getUid();
    }

    @Override
    public String getUrl() {
        return "/api/Account/getmessage";
    }
}
