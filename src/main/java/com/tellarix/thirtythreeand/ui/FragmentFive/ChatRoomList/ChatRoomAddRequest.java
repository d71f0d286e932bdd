/*
 * Request for a group membership action: uid and qun_id are sent under their @FieldName keys,
 * while the unannotated type field decides which account path getUrl returns.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive.ChatRoomList;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class ChatRoomAddRequest extends BaseRequest {
    @FieldName(value = "uid")
    public String uid;

    @FieldName(value = "qun_id")
    public String qun_id;
    public int type;

    public ChatRoomAddRequest(String uid, String qun_id, int type) {
        this.uid = uid;
        this.qun_id = qun_id;
        this.type = type;
    }

    @Override
    public String getUrl() {
        // Type 1 gives add_qun_user and 2 gives tuichu_qun; any other value, such as 0 or 3, falls
        // through to jiesan_qun.
        if (type == 1) {
            return "/api/account/add_qun_user";
        } else if (type == 2) {
            return "/api/account/tuichu_qun";
        } else {
            return "/api/Account/jiesan_qun";
        }
    }

}
