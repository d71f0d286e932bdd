package com.tellarix.thirtythreeand.ui.FragmentOne.MyChatRoom;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

/**
 * Asks to rename a chat room; the new name waits for review (UrlConfig.edit_qun_new_name).
 */
public class MyEditNameRequest extends BaseRequest {
    @FieldName("name")
    public String name;
    @FieldName("qun_id")
    public String qun_id;

    public MyEditNameRequest(String name, String qun_id) {
        this.name = name;
        this.qun_id = qun_id;
    }

    @Override
    public String getUrl() {
        return "/api/Account/edit_qun_new_name";
    }
}
