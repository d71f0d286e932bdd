/*
 * Request for the current user's chat order list, carrying only the uid.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;
import com.tellarix.thirtythreeand.CmApplication;

public class TicketOrderRequest extends BaseRequest {
    @Override
    public String getUrl() {
        return "/api/Account/pm_chat_order_list";
    }
    /**
     * Read from the application at construction, so each new request picks up the uid current at
     * that moment.
     */
    @FieldName("uid")
    public String uid = CmApplication.getInstance().getUid();
}
