/*
 * Request to the addhuiyuan path carrying uid, id, paytype and yhq_id as FieldName-annotated
 * fields.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.PrepaidMembers;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

/**
 * 订单支付
 */
public class PayMembersRequest extends BaseRequest {
    @Override
    public String getUrl() {
        return "/api/Account/addhuiyuan";
    }

    @FieldName("uid")
    public String uid;
    @FieldName("id")
    public String id;
    @FieldName("paytype")
    public String paytype;
    @FieldName("yhq_id")
    public String yhq_id;
    /**
     * Unlike the PersonalInformation requests, this one takes uid from the caller rather than
     * reading it from the application; every value is stored as given.
     */
    public PayMembersRequest(String uid, String id,  String paytype, String yhq_id){
        this.uid = uid;
        this.id = id;
        this.paytype = paytype;
        this.yhq_id = yhq_id;
    }
}
