/*
 * Upload request built on CommonFileRequest: it sends uid, the list of FileBean entries under the
 * name file, and th_url to the sc_photo path. The list is kept by reference, not copied.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyPics;

import com.tellarix.requestlib.FieldName;
import com.tellarix.thirtythreeand.base.CommonFileRequest;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.bean.FileBean;

import java.util.List;

public class MyPicsRequest extends CommonFileRequest {
    @FieldName("uid")
    public String uid;
    @FieldName("file")
    public List<FileBean> file;
    @FieldName("th_url")
    public String th_url;
    public MyPicsRequest( String uid,List<FileBean> file, String th_url){
        this.uid = uid;
        this.file = file;
        this.th_url = th_url;
    }

    @Override
    public String getUrl() {
        return  "/api/Secondary/sc_photo";
    }
}
