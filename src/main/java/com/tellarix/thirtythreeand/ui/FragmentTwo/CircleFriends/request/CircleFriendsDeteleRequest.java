/*
 * Request to the delcircle endpoint that names one item by id, with the current uid attached.
 */
package com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;
import com.tellarix.thirtythreeand.CmApplication;

/**
 * 朋友圈 删除
 */
public class CircleFriendsDeteleRequest extends BaseRequest {
    /**
     * Captured when the object is built, so a later change of uid does not affect a request that
     * already exists.
     */
    @FieldName("uid")
    public String uid = CmApplication.getInstance().getUid();

    @FieldName("id")
    public String id;


    public CircleFriendsDeteleRequest(String id) {
        this.id = id;
    }

    @Override
    public String getUrl() {
        return "/api/Account/delcircle";
    }

}
