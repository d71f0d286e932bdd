/*
 * Request carrying text content and a list of FileBean attachments for an order id, plus the
 * current uid. It extends CommonFileRequest rather than BaseRequest, and the list goes under the
 * field name file.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyActivityOrder.request;

import com.tellarix.requestlib.FieldName;
import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.base.CommonFileRequest;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.bean.FileBean;

import java.util.List;

public class MyActivityOrderTjRequest extends CommonFileRequest {
    @FieldName("uid")
    public String uid;
    @FieldName("content")
    public String content;
    /**
     * The list passed to the constructor is stored as the same reference, not copied.
     */
    @FieldName("file")
    public List<FileBean> file;
    @FieldName("id")
    public String id;


    @Override
    public String getUrl() {
        return "/api/Account/addcomplain";
    }

    public MyActivityOrderTjRequest(String id, String content, List<FileBean> file) {
        this.file = file;
        this.content = content;
        this.id = id;
        // uid is captured once here, so a uid change after construction does not reach this
        // request.
        this.uid = CmApplication.getInstance().getUid();
    }
}
