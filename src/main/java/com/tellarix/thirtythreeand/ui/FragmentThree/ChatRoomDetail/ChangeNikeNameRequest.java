/*
 * Holds three values for the nickname edit endpoint; the constructor stores quId under qun_id,
 * groupName under name and uid under uid, and getUrl returns the relative path.
 */
package com.tellarix.thirtythreeand.ui.FragmentThree.ChatRoomDetail;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class ChangeNikeNameRequest extends BaseRequest {
    @FieldName("qun_id")
    public String qun_id;
    @FieldName("name")
    public String name;
    @FieldName("uid")
    public String uid;

    public ChangeNikeNameRequest(String quId, String groupName,String uid) {
        this.qun_id = quId;
        this.name = groupName;
        this.uid = uid;
    }

    @Override
    public String getUrl() {
        return "/api/account/edit_nickname";
    }
}
