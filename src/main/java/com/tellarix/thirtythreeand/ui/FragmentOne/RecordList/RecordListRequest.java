/*
 * Describes the balance detail call to /api/Account/showmoneydetail. It holds the page number, the
 * page size and the user id as strings, each tagged by @FieldName with its key.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.RecordList;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class RecordListRequest extends BaseRequest {

    public RecordListRequest(String page, String pagesize,String uid) {
        this.page = page;
        this.page_size = pagesize;
        this.uid = uid;
    }

    @FieldName("page")
    public String page;
    @FieldName("page_size")
    public String page_size;
    @FieldName("uid")
    public String uid;

    @Override
    public String getUrl() {
        return "/api/Account/showmoneydetail";
    }
}
