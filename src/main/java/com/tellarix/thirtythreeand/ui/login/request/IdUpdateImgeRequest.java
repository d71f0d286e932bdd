/*
 * Submits two card image values, tagged idacrdzheng_image and idcardfan_image, together with the
 * current uid to /api/Secondary/tj_card.
 */
package com.tellarix.thirtythreeand.ui.login.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;
import com.tellarix.thirtythreeand.CmApplication;

public class IdUpdateImgeRequest extends BaseRequest {

    public IdUpdateImgeRequest(String idacrdzheng_image, String idcardfan_image) {
        this.idacrdzheng_image = idacrdzheng_image;
        this.idcardfan_image = idcardfan_image;

    }

    @FieldName("uid")
    public String uid = CmApplication.getInstance().getUid();
    @FieldName("idacrdzheng_image")
    public String idacrdzheng_image;
    @FieldName("idcardfan_image")
    public String idcardfan_image;

    @Override
    public String getUrl() {
        return "/api/Secondary/tj_card";
    }
}
