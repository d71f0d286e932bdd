/*
 * A request that sends the current user's uid and a given id to the del_caogao account endpoint.
 * The uid is read from the application when the request object is created.
 */
package com.tellarix.thirtythreeand.ui.FragmentFour.PostCircleFriends;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;
import com.tellarix.thirtythreeand.CmApplication;

public class DelCgRequest extends BaseRequest {
    @FieldName("uid")
    public String uid = CmApplication.getInstance().getUid();

    @FieldName("id")
    public String id;

    public DelCgRequest(String id) {

        this.id  = id;
    }

    @Override
    public String getUrl() {
        return "/api/Account/del_caogao";
    }
}
