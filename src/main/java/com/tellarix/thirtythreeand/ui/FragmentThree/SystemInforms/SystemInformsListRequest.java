/*
 * Builds the paged request for the messagedetail endpoint; each field is tagged with the parameter
 * name given in its FieldName annotation. All values are strings, and both version flags are fixed
 * to "1" in the constructor.
 */
package com.tellarix.thirtythreeand.ui.FragmentThree.SystemInforms;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class SystemInformsListRequest extends BaseRequest {
    @FieldName("page")
    public String page;
    @FieldName("page_size")
    public String page_size;
    @FieldName("uid")
    public String uid;
    @FieldName("type")
    public String type;
    @FieldName("new_version")
    public String new_version;
    @FieldName("new_version2")
    public String new_version2;

    public SystemInformsListRequest(String page,String page_size,String uid,String type) {

        this.page = page;
        this.page_size = page_size;
        this.uid = uid;
        this.type = type;
        // The version flags are not constructor parameters, so every request carries the same
        // values.
        this.new_version="1";
        this.new_version2="1";
    }

    @Override
    public String getUrl() {
        return "/api/Account/messagedetail";
    }
}
