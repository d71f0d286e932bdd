/*
 * Request for the big-data endpoint, which sends the user id as the uid field to the fixed path
 * returned by getUrl.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyBigData;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class MyBigDataRequest extends BaseRequest {

    @FieldName("uid")
    public String uid;

    public MyBigDataRequest(String uid) {
        this.uid = uid;
    }

    @Override
    public String getUrl() {
        return "/api/secondary/dashuju";
    }
}
