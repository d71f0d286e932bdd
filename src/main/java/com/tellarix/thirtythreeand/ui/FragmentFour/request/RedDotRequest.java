/*
 * Request to /api/account/red_dot that sends the current user's uid under the field name uid.
 */
package com.tellarix.thirtythreeand.ui.FragmentFour.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;
import com.tellarix.thirtythreeand.CmApplication;

public class RedDotRequest extends BaseRequest {

    @Override
    public String getUrl() {
        return "/api/account/red_dot";
    }

    @FieldName("uid")
    public String uid = CmApplication.getInstance().getUid();

}
