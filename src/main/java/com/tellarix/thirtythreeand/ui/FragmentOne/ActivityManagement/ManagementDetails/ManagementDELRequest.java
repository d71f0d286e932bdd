/*
 * Describes the request that dissolves an activity. It sends the activity id and the user id to
 * the path returned by getUrl.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.ActivityManagement.ManagementDetails;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

/**
 *   api/Account/endactivity
 * 解散活动
 */

public class ManagementDELRequest extends BaseRequest {

    /**
     * The capitalised Id parameter is stored in the lower-case field and sent under the key "id".
     */
    public ManagementDELRequest(String Id,String uid) {
        this.id = Id;
        this.uid = uid;
    }

    @FieldName("id")
    public String id;
    @FieldName("uid")
    public String uid;


    @Override
    public String getUrl() {
        return "/api/Account/endactivity";
    }

}
