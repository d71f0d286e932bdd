/*
 * Uploads one FileBean as the image field to /api/Account/upload_img. It is the only request here
 * that extends CommonFileRequest rather than BaseRequest.
 */
package com.tellarix.thirtythreeand.ui.login.request;

import com.tellarix.requestlib.FieldName;
import com.tellarix.thirtythreeand.base.CommonFileRequest;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.bean.FileBean;

public class UpdateImgeRequest extends CommonFileRequest {

    public UpdateImgeRequest(FileBean image) {
        this.image = image;

    }

    @FieldName("image")
    public FileBean image;

    @Override
    public String getUrl() {
        return "/api/Account/upload_img";
    }
}
