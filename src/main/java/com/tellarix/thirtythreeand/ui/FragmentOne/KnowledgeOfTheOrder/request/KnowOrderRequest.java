/*
 * Describes the order-list call to /api/secondary/zhishi_order, sending uid, page and page_size
 * under their FieldName names.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.KnowledgeOfTheOrder.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;
import com.tellarix.thirtythreeand.CmApplication;

public class KnowOrderRequest extends BaseRequest {

    @FieldName("uid")
    public String uid;

    @FieldName("page")
    public int page;

    @FieldName("page_size")
    public int page_size;

    public KnowOrderRequest(int page, int page_size) {
        this.page = page;
        this.page_size = page_size;
        // The uid is read when the request is built, so it belongs to the user signed in at that
        // moment.
        this.uid = CmApplication.getInstance().getUid();
    }

    @Override
    public String getUrl() {
        return "/api/secondary/zhishi_order";
    }
}
