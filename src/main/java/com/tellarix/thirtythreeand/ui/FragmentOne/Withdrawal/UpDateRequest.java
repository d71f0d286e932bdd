/*
 * Request for the addtx endpoint. It carries uid, money and tx_type as the constructor receives
 * them. All three are strings, so the caller decides how the amount and method are formatted.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.Withdrawal;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class UpDateRequest extends BaseRequest {

    public UpDateRequest(String uid, String money, String tx_type) {
        this.uid = uid;
        this.money = money;
        this.tx_type = tx_type;
    }

    @FieldName("uid")
    public String uid;
    @FieldName("money")
    public String money;
    @FieldName("tx_type")
    public String tx_type;

    @Override
    public String getUrl() {
        return "/api/Account/addtx";
    }
}
