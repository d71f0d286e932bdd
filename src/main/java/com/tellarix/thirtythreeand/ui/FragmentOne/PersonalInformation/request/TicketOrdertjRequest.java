/*
 * Request for the current user's chat order statistics, sent with the uid.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;
import com.tellarix.thirtythreeand.CmApplication;

public class TicketOrdertjRequest extends BaseRequest {
    @Override
    public String getUrl() {
        return "/api/Account/mp_chat_tongji";
    }
    /**
     * Filled from the application when the request is constructed, like the list request's uid.
     */
    @FieldName("uid")
    public String uid = CmApplication.getInstance().getUid();
}
