/*
 * Payment request for yue_zhifu_chat_order that sends, as "ordernum", the order number from
 * CreateMp, plus the uid read at construction. MpPrester passes the reply string to
 * onYePaySuccess.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive.ChatRoomList.menpiao;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;
import com.tellarix.thirtythreeand.CmApplication;

public class MpYeOrderRequest extends BaseRequest {
    @FieldName("uid")
    public String uid;
    @FieldName("ordernum")
    public String ordernum;

    public MpYeOrderRequest(String parentOrderNum) {
        this.uid = CmApplication.getInstance().getUid();
        this.ordernum = parentOrderNum;
    }



    @Override
    public String getUrl() {
        return "/api/Account/yue_zhifu_chat_order";
    }
}
