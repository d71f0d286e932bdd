/*
 * Request for the picture list of one uid, sending only that uid to the photo_list path.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyPics;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class MyPicsListRequest extends BaseRequest {
    @FieldName("uid")
    public String uid;

    public MyPicsListRequest(String uid) {
        this.uid= uid;

    }

    @Override
    public String getUrl() {
        return  "/api/Secondary/photo_list";    }

}
