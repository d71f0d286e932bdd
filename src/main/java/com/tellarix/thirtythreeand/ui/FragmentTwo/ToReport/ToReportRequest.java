/*
 * File-upload request whose FieldName-annotated public fields name the form parameters. Its
 * endpoint path is chosen by flag. Several parameters are filled from the same constructor
 * argument.
 */
package com.tellarix.thirtythreeand.ui.FragmentTwo.ToReport;

import com.tellarix.requestlib.FieldName;
import com.tellarix.thirtythreeand.base.CommonFileRequest;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.bean.FileBean;

import java.util.List;

public class ToReportRequest extends CommonFileRequest {
    @FieldName(value = "uid")
    public String uid;
    @FieldName(value = "uid2")
    public String uid2;
    @FieldName(value = "qun_id")
    public String qun_id;
    @FieldName(value = "activity_id")
    public String activity_id;
    /**
     * Here type is a String parameter value, separate from the int flag.
     */
    @FieldName(value = "type")
    public String type;
    @FieldName(value = "file")
    public List<FileBean> file;
    @FieldName(value = "detail")
    public String detail;

    @FieldName(value = "ordernum")
    public String ordernum;
    @FieldName(value = "content")
    public String content;
    /**
     * Has no FieldName annotation and is used here only to choose the URL.
     */
    int flag;

    public ToReportRequest(String uid, String uid2, String type, List<FileBean> file, String detail, String qun_id
            , String activity_id, int flag) {
        this.uid = uid;
        this.uid2 = uid2;
        this.qun_id = qun_id;
        this.activity_id = activity_id;
        this.type = type;
        this.file = file;
        this.detail = detail;
        this.flag = flag;
        // content repeats detail and ordernum repeats uid2, so each value goes out under two
        // parameter names.
        this.content = detail;
        this.ordernum = uid2;
    }

    @Override
    public String getUrl() {
        // Example: flag 0 gives docomplain, 1 gives jubao_lts and 20 gives chat_order_toushu; any
        // other value, such as 2, falls through to jubao_huodong.
        if (flag == 0) {
            return "/api/Account/docomplain";
        } else if (flag == 1) {
            return "/api/Account/jubao_lts";
        } else if (flag == 20) {
            return "/api/Account/chat_order_toushu";
        } else {
            return "/api/Account/jubao_huodong";
        }

    }
}
