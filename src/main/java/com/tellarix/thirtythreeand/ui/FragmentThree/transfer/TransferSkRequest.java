/*
 * Request sent to /api/Account/jieshou_transfer with the current user's uid and a record id, which
 * TransferPrester.TransferSk sends.
 */
package com.tellarix.thirtythreeand.ui.FragmentThree.transfer;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;
import com.tellarix.thirtythreeand.CmApplication;

public class TransferSkRequest extends BaseRequest {
    /**
     * The uid is read at construction time, so a request built earlier keeps the uid that was
     * current then.
     */
    @FieldName("uid")
    public String uid =  CmApplication.getInstance().getUid();
    @FieldName("id")
    public  String id;

    public TransferSkRequest(String id) {
        this.id = id;
    }

    @Override
    public String getUrl() {
        return "/api/Account/jieshou_transfer";
    }
}
