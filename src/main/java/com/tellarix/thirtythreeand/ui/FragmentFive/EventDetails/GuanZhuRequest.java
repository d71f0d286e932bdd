/*
 * Request that carries uid and activity_id; the int type passed to the constructor decides which
 * of two paths getUrl returns.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive.EventDetails;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class GuanZhuRequest extends BaseRequest {
  @FieldName("uid")
  public String uid;

  @FieldName("activity_id")
  public String activity_id;




  public GuanZhuRequest(String uid, String activity_id,int type) {
    this.uid = uid;
    this.activity_id = activity_id;
    this.type = type;
  }

  public int type;

  @Override
  public String getUrl() {
    // Only 0 selects the first path; 1, -1 or any other value selects the second.
    if (type == 0) {
      return "/api/Secondary/guanzu";
    } else {
      return "/api/Secondary/qx_guanzu";
    }
  }
}
