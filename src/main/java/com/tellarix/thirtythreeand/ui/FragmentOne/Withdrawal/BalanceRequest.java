/*
 * Request for the get_pay_info endpoint. It carries only the uid given to its constructor, under
 * the field name uid.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.Withdrawal;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class BalanceRequest extends BaseRequest {

    public BalanceRequest(String uid) {
        this.uid = uid;
    }

    @FieldName("uid")
    public String uid;


    @Override
    public String getUrl() {
        return "/api/Account/get_pay_info";
    }
}
