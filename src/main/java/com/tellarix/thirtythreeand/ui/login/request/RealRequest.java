/*
 * Sends a name, a number and a metainfo string with the current uid to /api/sample/main.
 */
package com.tellarix.thirtythreeand.ui.login.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;
import com.tellarix.thirtythreeand.CmApplication;

public class RealRequest extends BaseRequest {

    public RealRequest(String certname, String certno, String metainfo) {
        this.certname = certname;
        this.certno = certno;
        this.metainfo = metainfo;
        // Unlike the other uid-carrying requests here, uid is assigned inside the constructor
        // after the other three fields, but it is still read only once, at construction.
        this.uid = CmApplication.getInstance().getUid();
    }

    @FieldName("certname")
    public String certname;
    @FieldName("certno")
    public String certno;
    @FieldName("metainfo")
    public String metainfo;
    @FieldName("uid")
    public String uid;

    @Override
    public String getUrl() {

        return "/api/sample/main";
    }
}
