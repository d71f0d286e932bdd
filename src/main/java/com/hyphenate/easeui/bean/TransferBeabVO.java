/*
 * Gson response model: the annotations bind the JSON keys code, msg, time and content to public
 * fields, with content parsed into the nested ContentDTO.
 */
package com.hyphenate.easeui.bean;

import com.google.gson.annotations.SerializedName;

public class TransferBeabVO {

    @SerializedName("code")
    public String code;
    @SerializedName("msg")
    public String msg;
    @SerializedName("time")
    public String time;
    @SerializedName("content")
    public ContentDTO content;

    /**
     * All fields are Strings, so callers parse numbers like money themselves; missing JSON keys
     * leave fields null.
     */
    public static class ContentDTO {
        @SerializedName("id")
        public String id;
        @SerializedName("orderids")
        public String orderids;
        @SerializedName("status")
        public String status;
        @SerializedName("money")
        public String money;
        @SerializedName("type")
        public String type;
        @SerializedName("touid")
        public String touid;
        /**
         * Underscored JSON keys map to camelCase fields here and at out_biz_no and total_balance.
         */
        @SerializedName("account_id")
        public String accountId;
        @SerializedName("zzsm")
        public String zzsm;
        @SerializedName("createtime")
        public String createtime;
        @SerializedName("out_biz_no")
        public String outBizNo;
        @SerializedName("total_balance")
        public String totalBalance;
        @SerializedName("category")
        public String category;
        @SerializedName("fromuid")
        public String fromuid;
        @SerializedName("sxf")
        public String sxf;
        @SerializedName("tksktime")
        public String tksktime;
    }
}
