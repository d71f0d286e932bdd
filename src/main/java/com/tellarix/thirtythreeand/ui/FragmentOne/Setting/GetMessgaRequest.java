/*
 * Describes a request for message settings: getUrl gives the relative path, and the single uid
 * value is sent under the name uid.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.Setting;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class GetMessgaRequest extends BaseRequest {
    @FieldName("uid")
    public String uid ;

    public GetMessgaRequest(String uid){
        this.uid = uid;
    }

    @Override
    public String getUrl() {
        return "/api/Secondary/get_message_set";
    }
}
