/*
 * Request that posts a new chat room to /api/Account/create_qun, sending each public field under
 * its @FieldName key.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive.CreateChatRoom;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

/**
 * 提交创建的聊天房
 */

public class CreateChatRoomRequest extends BaseRequest {

    @FieldName("is_lock")
    public String is_lock;

    @FieldName("uid")
    public String uid;

    @FieldName("name")
    public String name;

    @FieldName("label")
    public String label;

    @FieldName("qun_id")
    public String qun_id;

    @FieldName("price")
    public String price;

    @FieldName("guize")
    public String guize;

    @FieldName("etime")
    public String etime;

    @FieldName("days")
    public String days;

    @FieldName("is_shenhe")
    public String is_shenhe;

    /**
     * Stores every argument as given, with no checks, so null or empty strings reach the request
     * unchanged.
     */
    public CreateChatRoomRequest(String is_lock, String uid, String name, String label, String qun_id, String price, String guize, String etime, String days) {
        this.is_lock = is_lock;
        this.uid = uid;
        this.name = name;
        this.label = label;
        this.qun_id = qun_id;
        this.price = price;
        this.guize = guize;
        this.etime = etime;
        this.days = days;
        // is_shenhe is not a constructor argument and is always "2" here; another value needs the
        // public field to be assigned after construction.
        this.is_shenhe = "2";
    }

    @Override
    public String getUrl() {
        return "/api/Account/create_qun";
    }
}
