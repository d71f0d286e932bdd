/*
 * Request for the pdlt condition endpoint. touid is the target user given by the caller, and uid
 * is the signed-in user's id, read from CmApplication when the request is built.
 */
package com.tellarix.thirtythreeand.ui.FragmentThree.pdlt;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;
import com.tellarix.thirtythreeand.CmApplication;

public class PdltRequest extends BaseRequest {

    @FieldName("touid")
    public String touid;
    @FieldName("uid")
    public String uid;

    public PdltRequest(String touid) {
        this.touid = touid;
        this.uid = CmApplication.getInstance().getUid();
    }

    @Override
    public String getUrl() {
        return "/api/Account/pdlt_condition";
    }
}
