/*
 * Request to /api/Account/effective_list that sends the current user's uid, read from
 * CmApplication each time a request object is built.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive.CreateChatRoom;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;
import com.tellarix.thirtythreeand.CmApplication;

public class CreateChatRoomEffectiveRequest extends BaseRequest {

    @FieldName("uid")
    public String uid = CmApplication.getInstance().getUid();

    @Override
    public String getUrl() {
        return "/api/Account/effective_list";
    }
}
