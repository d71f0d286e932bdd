/*
 * Describes one paged request for the current user's coupon list. The @FieldName-annotated fields
 * carry the user id, page number and page size, and getUrl supplies the relative API path.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyCoupon.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;
import com.tellarix.thirtythreeand.CmApplication;

public class MyCouponListRequest extends BaseRequest {
    @FieldName("uid")
    public String uid = CmApplication.getInstance().getUid();//用户id

    @FieldName("page")
    public int page;//页码

    @FieldName("page_size")
    public int page_size;//每页数量

    public MyCouponListRequest(int page, int page_size){
        this.page=page;
        this.page_size=page_size;
    }

    @Override
    public String getUrl() {
        return "/api/Account/mycoupon";
    }
}
