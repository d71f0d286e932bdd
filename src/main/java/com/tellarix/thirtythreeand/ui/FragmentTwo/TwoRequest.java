/*
 * Request for the nearby-users endpoint whose only annotated field, uid, is sent under the name
 * "uid".
 */
package com.tellarix.thirtythreeand.ui.FragmentTwo;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class TwoRequest extends BaseRequest {
    @FieldName("uid")
    public String uid;

    public TwoRequest(String uid, String node) {
        this.uid = uid;
    }

    @Override
    public String getUrl() {
        return "/api/Secondary/nearby_users";
    }
}
