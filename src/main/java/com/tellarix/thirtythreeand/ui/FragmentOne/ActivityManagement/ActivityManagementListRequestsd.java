/*
 * Describes the paged request for activities the user signed up for. It sends page, page_size and
 * uid to the path returned by getUrl.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.ActivityManagement;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

/**
 * api/Account/activitybm
 * 我报名的
 */

public class ActivityManagementListRequestsd extends BaseRequest {

    /**
     * All three values are strings, so numeric paging must be formatted by the caller.
     */
    public ActivityManagementListRequestsd(String page, String page_size, String uid) {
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
        return "/api/Account/activitybm";
    }

}
