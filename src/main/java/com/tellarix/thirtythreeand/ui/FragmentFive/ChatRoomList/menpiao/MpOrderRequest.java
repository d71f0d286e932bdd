/*
 * Order-creation request for create_chat_order that sends the caller's ltqun_id, qun_id, price,
 * etime and days unchanged, along with the uid read when it is built. MpPrester reads its reply as
 * a string and returns that string to the viewer as the order number the payment requests take.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive.ChatRoomList.menpiao;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;
import com.tellarix.thirtythreeand.CmApplication;

public class MpOrderRequest extends BaseRequest {
    @FieldName("uid")
    public String uid;
    @FieldName("ltqun_id")
    public String ltqun_id;
    @FieldName("qun_id")
    public String qun_id;
    @FieldName("price")
    public String price;
    @FieldName("etime")
    public String etime;
    @FieldName("days")
    public String days;



    public MpOrderRequest(String ltqun_id,String qun_id,String price,String etime,String days) {
        this.uid = CmApplication.getInstance().getUid();
        this.ltqun_id =ltqun_id;
        this.qun_id = qun_id;
        this.price = price;
        this.etime = etime;
        this.days = days;
    }



    @Override
    public String getUrl() {
        return "/api/Account/create_chat_order";
    }
}
