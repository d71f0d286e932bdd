/*
 * Sends one image URL string, tagged imgurl, to /api/sample/getoken and carries no uid.
 */
package com.tellarix.thirtythreeand.ui.login.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class SfzRequest extends BaseRequest {

    public SfzRequest(String imgurl) {
        this.imgurl = imgurl;
    }

    @FieldName("imgurl")
    public String imgurl ;

    @Override
    public String getUrl() {
        return "/api/sample/getoken";
    }
}
