/*
 * Bundles four string parameters for the group information endpoint, qun_id, uid, limit and is_dx,
 * each stored as given by the constructor under its FieldName key, with getUrl naming the relative
 * path.
 */
package com.tellarix.thirtythreeand.ui.FragmentThree.ChatRoomDetail;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class ChatRoomDetailRequest extends BaseRequest {
    @FieldName("qun_id")
    public String qun_id;
    @FieldName("uid")
    public String uid;
    @FieldName("limit")
    public String limit;
    @FieldName("is_dx")
    public String is_dx;

    public ChatRoomDetailRequest(String qun_id, String uid,String limit, String is_dx) {
        this.qun_id = qun_id;
        this.uid = uid;
        this.limit = limit;
        this.is_dx = is_dx;
    }

    @Override
    public String getUrl() {
        return "/api/account/qun_info";
    }
}
