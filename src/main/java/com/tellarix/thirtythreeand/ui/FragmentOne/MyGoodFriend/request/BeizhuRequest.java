/*
 * Request body for saving a remark: the target uid, the remark text, and the current user's id
 * sent as account_id.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyGoodFriend.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;
import com.tellarix.thirtythreeand.CmApplication;

/**
 * @Describe  添加备注
 */

public class BeizhuRequest extends BaseRequest {
    @FieldName("uid")
    public String uid;
    @FieldName("remarks")
    public String remarks;
    @FieldName("account_id")
    public String account_id;

    public BeizhuRequest(String uid,String remarks) {
        // The account id is read once, here. A request built before the logged-in user changes
        // still carries the old id.
        this.account_id = CmApplication.getInstance().getUid();
        this.uid = uid;
        this.remarks = remarks;
    }

    @Override
    public String getUrl() {
        return "/api/secondary/save_remarks";
    }

}
