/*
 * Request to /api/secondary/add_lljl that carries the current user's uid and a caller-given
 * account_id, each sent under the name in its @FieldName.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;
import com.tellarix.thirtythreeand.CmApplication;

public class AddCgRequest extends BaseRequest {
    public AddCgRequest(String account_id) {
        this.account_id = account_id;
    }

    @Override
    public String getUrl() {
        return "/api/secondary/add_lljl";
    }

    @FieldName("uid")
    public String uid = CmApplication.getInstance().getUid();

    @FieldName("account_id")
    public String account_id;
}
