/*
 * Describes the request for my chat rooms: the two FieldName-tagged fields carry uid and tid, and
 * getUrl gives a path only, with no host.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyChatRoom;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

/**
 * The chat rooms I created and joined (UrlConfig.my_lt_list).
 */
public class MyChatRoomRequest extends BaseRequest {
    @FieldName("uid")
    public String uid;
    @FieldName("tid")
    public String tid;

    public MyChatRoomRequest(String uid, String tid) {
        this.uid = uid;
        this.tid = tid;
    }

    @Override
    public String getUrl() {
        return "/api/account/my_lt_list";
    }
}
