/*
 * Carries the search-filter settings for the save call to "/api/Secondary/up_jcsx". The
 * constructor copies its eleven String arguments into public fields in the order it receives them.
 * Each field is tagged with @FieldName under a key identical to the field name. Every value is a
 * String, so numeric choices and 1/0 flags must already be converted to text by the caller.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.SetSearch;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class SaveSearchRequest extends BaseRequest {
    public SaveSearchRequest(String uid, String juli, String zidong, String nojuli, String b_age, String e_age, String position, String address, String sex, String friendmd,String ycwz) {
        this.uid = uid;
        this.juli = juli;
        this.zidong = zidong;
        this.nojuli = nojuli;
        this.b_age = b_age;
        this.e_age = e_age;
        this.position = position;
        this.address = address;
        this.sex = sex;
        this.friendmd = friendmd;
        this.ycwz = ycwz;
    }

    @FieldName("uid")
    public String uid;
    @FieldName("juli")
    public String juli;
    @FieldName("zidong")
    public String zidong;
    @FieldName("nojuli")
    public String nojuli;
    @FieldName("b_age")
    public String b_age;
    @FieldName("e_age")
    public String e_age;
    @FieldName("position")
    public String position;
    @FieldName("address")
    public String address;
    @FieldName("sex")
    public String sex;
    @FieldName("friendmd")
    public String friendmd;
    @FieldName("ycwz")
    public String ycwz;

    @Override
    public String getUrl() {
        return "/api/Secondary/up_jcsx";
    }
}
