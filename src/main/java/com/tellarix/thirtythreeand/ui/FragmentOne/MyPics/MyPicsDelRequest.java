/*
 * Request that deletes one picture: it carries uid and the picture url under the field names given
 * by FieldName and is sent to the del_photo path.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyPics;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class MyPicsDelRequest extends BaseRequest {
    @FieldName("uid")
    public String uid;
    @FieldName("url")
    public String url;

    public MyPicsDelRequest(String uid, String url) {
        this.uid = uid;
        this.url = url;
    }

    @Override
    public String getUrl() {
        return  "/api/Secondary/del_photo";    }

}
