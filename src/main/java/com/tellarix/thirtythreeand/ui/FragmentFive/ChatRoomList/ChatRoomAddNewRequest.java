/*
 * Builds a request that sends a uid and a qun_id, each under the key named by its @FieldName, to
 * the fixed add_insert_qun account path that getUrl returns.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive.ChatRoomList;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class ChatRoomAddNewRequest extends BaseRequest {
    @FieldName(value = "uid")
    public String uid;

    public ChatRoomAddNewRequest(String uid, String qun_id, int type) {
        this.uid = uid;
        this.qun_id = qun_id;
    }

    @FieldName(value = "qun_id")
    public String qun_id;

    @Override
    public String getUrl() {
        return "/api/Account/add_insert_qun ";
    }

}
