/*
 * Gson model of one transfer as the server returns it, with every field kept as a string.
 * TransferDetailActivity compares status with "1", "2" and "3" and shows money, zzsm and
 * createtime. It uses tksktime as the receive or refund time and skr_name as the payee's name.
 */
package com.tellarix.thirtythreeand.ui.FragmentThree.transfer;

import com.google.gson.annotations.SerializedName;

public class TransferBean {

    @SerializedName("account_id")
    public String accountId;
    @SerializedName("total_balance")
    public String totalBalance;
    @SerializedName("money")
    public String money;
    @SerializedName("category")
    public String category;
    @SerializedName("id")
    public String id;
    @SerializedName("createtime")
    public String createtime;
    @SerializedName("orderids")
    public String orderids;
    @SerializedName("status")
    public String status;
    @SerializedName("type")
    public String type;
    @SerializedName("fromuid")
    public String fromuid;
    @SerializedName("touid")
    public String touid;
    @SerializedName("tksktime")
    public String tksktime;
    @SerializedName("zzsm")
    public String zzsm;
    @SerializedName("sxf")
    public String sxf;
    @SerializedName("out_biz_no")
    public String outBizNo;
    @SerializedName("skr_name")
    public String skr_name;


}
