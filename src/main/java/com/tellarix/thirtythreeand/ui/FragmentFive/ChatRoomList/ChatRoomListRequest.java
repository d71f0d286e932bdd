/*
 * Builds the parameters for the chat room list call to /api/account/lt_list, sending each public
 * field under the key named in its @FieldName, with the paging and filter values passed as
 * strings.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive.ChatRoomList;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;
import com.tellarix.thirtythreeand.CmApplication;

public class ChatRoomListRequest extends BaseRequest {


    @FieldName("label")
    public String label;
    @FieldName("page")
    public String page;
    @FieldName("page_count")
    public String page_count;
    @FieldName("id")
    public String id;
    @FieldName("uid")
    public String uid;
    @FieldName("new_version")
    public String new_version = "1";

    public ChatRoomListRequest(String label, String page, String page_count, String id) {
        this.label = label;
        this.page = page;
        this.page_count = page_count;
        this.id = id;
        // uid is taken from the application at construction, so a request built before the user id
        // changes keeps the old one.
        this.uid = CmApplication.getInstance().getUid();
    }

    @Override
    public String getUrl() {
        return "/api/account/lt_list";
    }
}
