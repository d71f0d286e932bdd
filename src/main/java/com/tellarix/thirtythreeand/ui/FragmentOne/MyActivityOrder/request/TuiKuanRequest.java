/*
 * Request that sends an order id and the current uid to the addtuik path, with the parameter names
 * taken from FieldName.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyActivityOrder.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;
import com.tellarix.thirtythreeand.CmApplication;

public class TuiKuanRequest extends BaseRequest {
    /**
     * Set by the field initializer from CmApplication before the constructor assigns id.
     */
    @FieldName("uid")
    public String uid = CmApplication.getInstance().getUid();
    @FieldName("id")
    public String id;

    @Override
    public String getUrl() {
        return "/api/Account/addtuik";
    }

    public TuiKuanRequest(String id) {
        this.id = id;
    }
}
