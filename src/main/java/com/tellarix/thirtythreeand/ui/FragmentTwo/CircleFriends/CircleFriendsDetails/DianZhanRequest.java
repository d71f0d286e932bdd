/*
 * Holds id, uid, commentid and type for a request to /api/Account/addzan. Each field is tied to
 * its @FieldName key, and the constructor sets all four fields without checking them, so nulls
 * pass through.
 */
package com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.CircleFriendsDetails;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class DianZhanRequest extends BaseRequest {
    @FieldName("id")
    public String id;
    @FieldName("uid")
    public String uid;
    @FieldName("commentid")
    public String commentid;
    @FieldName("type")
    public String type;

    public DianZhanRequest(String id, String uid, String commentid, String type) {
        this.id = id;
        this.uid = uid;
        this.commentid = commentid;
        this.type = type;
    }

    @Override
    public String getUrl() {
        return "/api/Account/addzan";
    }
}
