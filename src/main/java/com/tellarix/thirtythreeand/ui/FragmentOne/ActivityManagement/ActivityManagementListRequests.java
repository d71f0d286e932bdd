/*
 * Describes the paged request for followed activities. It has the same page, page_size and uid
 * fields as the other list requests and differs from them only in its getUrl path.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.ActivityManagement;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

/**
 * 我关注的
 */

public class ActivityManagementListRequests extends BaseRequest {

    /**
     * Same argument order as the other two list requests, so callers can swap one class for
     * another.
     */
    public ActivityManagementListRequests(String page, String page_size, String uid) {
        this.page = page;
        this.page_size = page_size;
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
        return "/api/secondary/my_gzhd";
    }

}
