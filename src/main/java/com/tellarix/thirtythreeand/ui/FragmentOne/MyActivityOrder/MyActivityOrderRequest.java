/*
 * Describes one page request for the user's activity orders. Each field is sent under the name in
 * its FieldName annotation, uid is read from the application when the request is built, and getUrl
 * gives the endpoint path.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyActivityOrder;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;
import com.tellarix.thirtythreeand.CmApplication;

public class MyActivityOrderRequest extends BaseRequest {
    @FieldName("page")
    public int page;
    @FieldName("page_size")
    public int page_size;
    @FieldName("uid")
    public String uid;
    @FieldName("type")
    public String type;

    public MyActivityOrderRequest(int page, int page_size, String type) {
        this.page = page;
        this.page_size = page_size;
        this.uid = CmApplication.getInstance().getUid();
        this.type = type;
    }


    @Override
    public String getUrl() {
        return "/api/Account/myactiveorder";
    }
}
