/*
 * Request for the circle time list that sends only the current uid and the fixed type "android".
 */
package com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;
import com.tellarix.thirtythreeand.CmApplication;

public class CircleFriendsTmieRequest extends BaseRequest {
    /**
     * Taken from the application when the request is created, because no constructor sets it.
     */
    @FieldName("uid")
    public String uid = CmApplication.getInstance().getUid();

    @FieldName("type")
    public String type = "android";


    @Override
    public String getUrl() {
        return "/api/Account/getcircle";
    }
}
