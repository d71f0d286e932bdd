/*
 * Request to /api/account/get_mp_chatset that sends the current user's uid, read from
 * CmApplication when the request object is built.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive.CreateChatRoom;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;
import com.tellarix.thirtythreeand.CmApplication;

public class CreateChatRoomAtRequest extends BaseRequest {

    @FieldName("uid")
    public String uid = CmApplication.getInstance().getUid();

    @Override
    public String getUrl() {
        return "/api/account/get_mp_chatset";
    }
}
