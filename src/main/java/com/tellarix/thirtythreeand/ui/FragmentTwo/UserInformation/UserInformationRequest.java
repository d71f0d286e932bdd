/*
 * Request that sends two user ids, uid and uid2, and picks its endpoint from type.
 */
package com.tellarix.thirtythreeand.ui.FragmentTwo.UserInformation;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class UserInformationRequest extends BaseRequest {
    @FieldName("uid")
    public String uid;
    @FieldName("uid2")
    public String uid2;


    public int type;


    public UserInformationRequest(String uid, String uid2, int type) {
        this.uid = uid;
        this.uid2 = uid2;
        this.type = type;
    }

    @Override
    public String getUrl() {
        // Only 0 and 1 have their own paths; type 2, -1 or any other value falls through to the
        // doblack path.
        if (type == 0) {
            return "/api/Account/dolike";
        } else if (type == 1) {
            return "/api/Account/nolike";
        } else {
            return "/api/Account/doblack";
        }
    }
}
