/*
 * Request to the get_caogao endpoint whose only field is the current uid, read from CmApplication
 * when the request is constructed.
 */
package com.tellarix.thirtythreeand.ui.FragmentFour;

import com.tellarix.requestlib.FieldName;
import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.base.CommonFileRequest;

public class PengyouquanCgRequest extends CommonFileRequest {
    @FieldName("uid")
    public String uid = CmApplication.getInstance().getUid();

    @Override
    public String getUrl() {
        return "/api/Account/get_caogao";
    }
}
