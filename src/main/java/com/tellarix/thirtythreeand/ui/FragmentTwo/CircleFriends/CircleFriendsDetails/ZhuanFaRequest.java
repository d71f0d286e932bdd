/*
 * Holds a single id for a request to /api/Account/zf_pyq. The constructor stores it in the field
 * keyed "id", and getUrl returns the endpoint path.
 */
package com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.CircleFriendsDetails;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class ZhuanFaRequest extends BaseRequest {

    @FieldName("id")
    public String id;

    public ZhuanFaRequest(String id) {
        this.id = id;
    }

    @Override
    public String getUrl() {
        return "/api/Account/zf_pyq";
    }
}
