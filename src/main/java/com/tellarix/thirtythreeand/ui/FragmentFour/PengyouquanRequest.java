/*
 * File request to duo_file that sends the given FileBean list under the field name images; the
 * constructor stores the list as passed, without copying it.
 */
package com.tellarix.thirtythreeand.ui.FragmentFour;

import com.tellarix.requestlib.FieldName;
import com.tellarix.thirtythreeand.base.CommonFileRequest;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.bean.FileBean;

import java.util.List;

public class PengyouquanRequest extends CommonFileRequest {
    @FieldName("images")
    public List<FileBean> images;

    public PengyouquanRequest(List<FileBean> images) {
        this.images = images;
    }

    @Override
    public String getUrl() {
        return "/api/Account/duo_file";
    }
}
