/*
 * Request for the search_lts endpoint carrying the caller's qun_id, the current uid read from the
 * application when the request is built, and a fixed new_version of "1".
 */
package com.tellarix.thirtythreeand.ui.FragmentFive.ChatRoomList;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;
import com.tellarix.thirtythreeand.CmApplication;

public class SerChatRoomListRequest extends BaseRequest {
    @FieldName("uid")
    public String uid;
    @FieldName("qun_id")
    public String qun_id;
    @FieldName("new_version")
    public String new_version ="1";

    public SerChatRoomListRequest(String qun_id) {
        this.qun_id = qun_id;
        this.uid = CmApplication.getInstance().getUid();
    }


    @Override
    public String getUrl() {
        return "/api/account/search_lts";
    }
}
