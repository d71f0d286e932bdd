/*
 * Carries an activity id and a user id, tagged with the field names id and uid, for the
 * activity-detail endpoint path that getUrl returns.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.ActivityManagement.ManagementDetails;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class ManagementDetailsRequest extends BaseRequest {
    @FieldName("id")
    public String id;
    @FieldName("uid")
    public String uid;

    public ManagementDetailsRequest(String id, String uid) {
        this.id = id;
        this.uid = uid;
    }

    @Override
    public String getUrl() {
        return "/api/Account/myactivedetail";
    }
}
