/*
 * Request for one page of the user's orders. The page number and page size are sent as "page" and
 * "page_count". The uid is read from the application when the request is built.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyOrder;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;
import com.tellarix.thirtythreeand.CmApplication;

public class MyOrderListRequest extends BaseRequest {
    @FieldName("uid")
    public String uid;
    @FieldName("page")
    public int page;
    @FieldName("page_count")
    public int page_count;

    public MyOrderListRequest(int page, int page_count) {
        this.page = page;
        this.page_count = page_count;
        this.uid = CmApplication.getInstance().getUid();
    }

    @Override
    public String getUrl() {
        return "/api/Account/myorder";
    }

}
