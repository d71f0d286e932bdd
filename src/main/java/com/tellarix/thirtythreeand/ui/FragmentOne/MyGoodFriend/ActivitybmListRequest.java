/*
 * Builds the request for /api/Account/show_per. The caller supplies both id and uid, unlike the
 * fans requests that read uid themselves, and each goes under its @FieldName key.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyGoodFriend;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class ActivitybmListRequest extends BaseRequest {
    @FieldName("id")
    public String id;
    @FieldName("uid")
    public String uid;

    public ActivitybmListRequest(String id, String uid) {
        this.id = id;
        this.uid = uid;
    }

    @Override
    public String getUrl() {
        return "/api/Account/show_per";
    }
}
