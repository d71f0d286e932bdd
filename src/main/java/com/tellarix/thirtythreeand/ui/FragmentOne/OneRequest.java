/*
 * Carries the three values sent to fetch recommended users. Each field is tagged with a FieldName
 * equal to its own name, and getUrl supplies the path.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class OneRequest extends BaseRequest {

    @FieldName("uid")
    public String uid;

    @FieldName("position")
    public String position;

    @FieldName("qhc")
    public String qhc;

    public OneRequest(String uid,String position,String qhc) {
        this.uid = uid;
        this.position = position;
        this.qhc = qhc;
    }

    @Override
    public String getUrl() {
        return "/api/secondary/recommend_users";
    }
}
