/*
 * Request sent for an order id to the delcomplain path, carrying the current uid alongside the id
 * under the FieldName keys.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyActivityOrder.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;
import com.tellarix.thirtythreeand.CmApplication;

public class MyActivityOrderJcRequest extends BaseRequest {
    @FieldName("id")
    public String id;
    @FieldName("uid")
    public String uid;

    @Override
    public String getUrl() {
        return "/api/Account/delcomplain";
    }

    /**
     * uid is read here in the constructor rather than in a field initializer, but the effect is
     * the same: it is fixed when the object is built.
     */
    public MyActivityOrderJcRequest(String id) {
        this.id = id;
        this.uid = CmApplication.getInstance().getUid();
    }
}
