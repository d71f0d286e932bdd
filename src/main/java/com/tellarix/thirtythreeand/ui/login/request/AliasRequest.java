/*
 * Sends a registration id paired with the current account id to /api/user/addalias.
 */
package com.tellarix.thirtythreeand.ui.login.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;
import com.tellarix.thirtythreeand.CmApplication;

public class AliasRequest extends BaseRequest {

    public AliasRequest(String registration_id) {
        this.registration_id = registration_id;
    }

    @FieldName("account_id")
    public String account_id = CmApplication.getInstance().getUid();
    @FieldName("registration_id")
    public String registration_id ;

    @Override
    public String getUrl() {
        return "/api/user/addalias";
    }
}
