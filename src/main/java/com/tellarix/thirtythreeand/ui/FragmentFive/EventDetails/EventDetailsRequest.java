/*
 * Request for one activity's details. uid and id are sent under the keys named by @FieldName, and
 * getUrl gives the relative endpoint path.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive.EventDetails;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

/**
 * 活动详情请求
 */
public class EventDetailsRequest extends BaseRequest {
    @FieldName(value = "uid")
    public String uid;
    @FieldName(value = "id")
    public String id;


    public EventDetailsRequest(String uid,String id) {
        this.uid=uid;
        this.id=id;
    }

    @Override
    public String getUrl() {
        return "/api/Account/activedetail";
    }
}
