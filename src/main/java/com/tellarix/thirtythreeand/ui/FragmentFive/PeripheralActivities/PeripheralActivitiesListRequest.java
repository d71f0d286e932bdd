/*
 * Describes the request that fetches one page of peripheral activities from
 * /api/Account/activelst; each public field is sent under the name given in its FieldName
 * annotation.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive.PeripheralActivities;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;
import com.tellarix.thirtythreeand.CmApplication;

public class PeripheralActivitiesListRequest  extends BaseRequest {

    @FieldName("page")
    public String page;
    @FieldName("page_size")
    public String page_size;
    @FieldName("uid")
    public String uid;
    @FieldName("id")
    public String id;
    @FieldName("jwz")
    public String jwz;
    @FieldName("activitype_id")
    public String activitype_id;

    public PeripheralActivitiesListRequest(String page, String page_size, String uid, String activitype_id, String id) {
        this.page = page;
        this.page_size = page_size;
        this.uid = uid;
        this.id = id;
        // jwz is read from the application's LatLongposition when the request is built, not when
        // it is sent.
        this.jwz = CmApplication.getInstance().LatLongposition;
        this.activitype_id = activitype_id;
    }

    @Override
    public String getUrl() {
        return "/api/Account/activelst";
    }
}
