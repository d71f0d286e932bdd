/*
 * Describes a request for account settings: getUrl gives the relative path, and the single uid
 * value is sent under the name uid.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.SetSearch;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class SetSearchRequest extends BaseRequest {
    @FieldName("uid")
    public String uid ;

    public SetSearchRequest(String uid){
        this.uid = uid;
    }


    @Override
    public String getUrl() {
        return "/api/Account/getsetting";
    }
}
