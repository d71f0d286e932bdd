/*
 * Request sent to the delpl endpoint, carrying the current uid together with the id and pid given
 * to the constructor.
 */
package com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;
import com.tellarix.thirtythreeand.CmApplication;

public class CircleFriendsDetelePlRequest extends BaseRequest {
    /**
     * Filled from the application during construction, before the constructor body assigns id and
     * pid.
     */
    @FieldName("uid")
    public String uid = CmApplication.getInstance().getUid();

    @FieldName("id")
    public String id;

    @FieldName("pid")
    public String pid;


    public CircleFriendsDetelePlRequest(String id, String pid) {
        this.id = id;
        this.pid = pid;
    }

    @Override
    public String getUrl() {
        return "/api/Account/delpl";
    }

}
