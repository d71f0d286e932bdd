/*
 * Request for the /api/secondary/get_gonggao path. It carries one field, qun_id, which is set in
 * the constructor and tagged with FieldName("qun_id").
 */
package com.tellarix.thirtythreeand.ui.FragmentThree.PersonalChatRoom;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class GongGaoRequest extends BaseRequest {
    public GongGaoRequest(String qun_id) {
        this.qun_id = qun_id;
    }

    @FieldName("qun_id")
    public String qun_id;



    @Override
    public String getUrl() {
        return "/api/secondary/get_gonggao";
    }
}
