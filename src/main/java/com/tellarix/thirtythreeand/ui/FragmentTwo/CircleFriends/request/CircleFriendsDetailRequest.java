/*
 * Request for the details of one item, carrying the current uid, the caller's id and jwd, and a
 * fixed new_version.
 */
package com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;
import com.tellarix.thirtythreeand.CmApplication;

/**
 * 朋友圈 详情
 */
public class CircleFriendsDetailRequest extends BaseRequest {

    /**
     * Read from the application when the object is constructed, so it reflects whatever uid the
     * application holds at that moment.
     */
    @FieldName("uid")
    public String uid = CmApplication.getInstance().getUid();

    @FieldName("id")
    public String id;

    @FieldName("jwd")
    public String jwd;

    @FieldName("new_version")
    public String new_version;


    public CircleFriendsDetailRequest(String id, String jwd) {
        this.id = id;
        this.jwd = jwd;
        // Always set to "1"; callers have no way to choose another value.
        this.new_version = "1";
    }


    @Override
    public String getUrl() {
        return "/api/Account/pyqdetail";
    }
}
