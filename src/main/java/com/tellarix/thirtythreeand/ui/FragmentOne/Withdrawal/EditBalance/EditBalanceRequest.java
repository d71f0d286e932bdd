/*
 * Request body for saving the account and name. Each field goes out under the key in its FieldName
 * annotation, and getUrl gives the path the request is sent to.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.Withdrawal.EditBalance;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class EditBalanceRequest extends BaseRequest {

    @FieldName("uid")
    public String uid;
    @FieldName("zfb")
    public String zfb;
    @FieldName("zfb_name")
    public String zfb_name;

    public EditBalanceRequest(String id, String et_zh, String et_name) {
        uid = id;
        zfb = et_zh;
        zfb_name = et_name;
    }

    @Override
    public String getUrl() {
        return "/api/Account/edit_zfb_name";
    }
}
