/*
 * Carries the parameters for editing a group's details: the constructor copies its seven string
 * arguments into fields whose FieldName keys name the request parameters, and getUrl supplies the
 * relative endpoint path. Each argument maps one to one, for example cost goes to price and
 * validity to days.
 */
package com.tellarix.thirtythreeand.ui.FragmentThree.ChatRoomDetail;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class ChangeGroupNameRequest extends BaseRequest {
    @FieldName("qun_id")
    public String qun_id;
    @FieldName("name")
    public String name;
    @FieldName("label")
    public String label;
    @FieldName("gonggao")
    public String gonggao;
    @FieldName("price")
    public String price;
    @FieldName("days")
    public String days;
    @FieldName("etime")
    public String etime;

    public ChangeGroupNameRequest(String quId, String groupName,String tag, String gonggao, String cost, String validity, String exp) {
        this.qun_id = quId;
        this.name = groupName;
        this.label = tag;
        this.gonggao = gonggao;
        this.price = cost;
        this.days = validity;
        this.etime = exp;
    }

    @Override
    public String getUrl() {
        return "/api/account/edit_qun_info";
    }
}
