/*
 * Request to the Account/myvip endpoint whose only parameter is the uid given at construction.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyVIP;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class MyVIPRequest extends BaseRequest {
    @FieldName("uid")
    public String uid;

    public MyVIPRequest(String uid) {
        this.uid = uid;
    }

    @Override
    public String getUrl() {
        return "/api/Account/myvip";
    }
}
