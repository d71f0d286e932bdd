/*
 * Builds the paged request for the signed-in user's fans at /api/Account/myfans. uid is read from
 * CmApplication when the object is built, page and page_size come from the caller, and each goes
 * under its @FieldName key.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyFansList.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;
import com.tellarix.thirtythreeand.CmApplication;

public class MyFansListRequest extends BaseRequest {
    @FieldName("uid")
    public String uid;
    @FieldName("page")
    public int page;
    @FieldName("page_size")
    public int page_size;

    public MyFansListRequest(int page,int page_size) {
        this.uid = CmApplication.getInstance().getUid();;
        this.page = page;
        this.page_size = page_size;
    }

    @Override
    public String getUrl() {
        return "/api/Account/myfans";
    }
}
