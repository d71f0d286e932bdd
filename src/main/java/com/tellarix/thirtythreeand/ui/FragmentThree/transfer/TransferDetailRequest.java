/*
 * Request for a single record's details, sent to /api/account/get_zz_info with the current user's
 * uid and the given id.
 */
package com.tellarix.thirtythreeand.ui.FragmentThree.transfer;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;
import com.tellarix.thirtythreeand.CmApplication;

public class TransferDetailRequest extends BaseRequest {
    /**
     * The uid is read from CmApplication when the object is built, so the request carries
     * whichever uid was current at that moment.
     */
    @FieldName("uid")
    public String uid =  CmApplication.getInstance().getUid();
    @FieldName("id")
    public  String id;

    public TransferDetailRequest(String id) {
        this.id = id;
    }

    @Override
    public String getUrl() {
        return "/api/account/get_zz_info";
    }
}
