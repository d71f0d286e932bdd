/*
 * Request to /api/Account/pd_join_qun that sends the current uid, the group id and a type for one
 * group.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive.CreateChatRoom;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;
import com.tellarix.thirtythreeand.CmApplication;

public class joinRequest extends BaseRequest {

    public joinRequest(String qun_id) {
        this.qun_id = qun_id;
        // type is always "1" from this constructor; only assigning the public field afterwards
        // changes it.
        this.type = "1";
    }

    @FieldName("uid")
    public String uid= CmApplication.getInstance().getUid();

    @FieldName("qun_id")
    public String qun_id;

    @FieldName("type")
    public String type;



    @Override
    public String getUrl() {
        return "/api/Account/pd_join_qun";
    }
}
