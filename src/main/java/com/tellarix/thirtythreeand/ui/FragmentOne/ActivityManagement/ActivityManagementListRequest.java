/*
 * Describes the paged request for activities the user created. The three annotated fields are sent
 * under their FieldName keys to the path returned by getUrl.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.ActivityManagement;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

/**
 *   api/Account/myactive
 * 我创建的
 */

public class ActivityManagementListRequest extends BaseRequest {

    /**
     * Every value is passed as a string, for example page "1".
     */
    public ActivityManagementListRequest(String page, String page_size, String uid) {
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
        return "/api/Account/myactive";
    }

}
