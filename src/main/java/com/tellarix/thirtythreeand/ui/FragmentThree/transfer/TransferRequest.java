/*
 * Request sent to /api/Account/transfer_money that carries the sender, the target uid, the amount
 * and zzsm. Each value is held in a public field tagged with its @FieldName key.
 */
package com.tellarix.thirtythreeand.ui.FragmentThree.transfer;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;
import com.tellarix.thirtythreeand.CmApplication;

public class TransferRequest extends BaseRequest {
    /**
     * The sender is the current uid, read from CmApplication when the object is constructed, not
     * when the request is sent.
     */
    @FieldName("account_id")
    public String account_id =  CmApplication.getInstance().getUid();
    @FieldName("touid")
    public  String touid;
    /**
     * The amount is kept as the caller's String unchanged; this class does no parsing or range
     * check.
     */
    @FieldName("money")
    public  String money;
    @FieldName("zzsm")
    public  String zzsm;


    public TransferRequest(String touid,String money, String zzsm) {
        this.touid = touid;
        this.money = money;
        this.zzsm=zzsm;
    }

    @Override
    public String getUrl() {
        return "/api/Account/transfer_money";
    }
}
