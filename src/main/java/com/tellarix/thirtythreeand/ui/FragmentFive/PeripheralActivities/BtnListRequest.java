/*
 * Request with no @FieldName fields; its type, set in the constructor, chooses between two paths
 * in getUrl.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive.PeripheralActivities;

import com.tellarix.requestlib.BaseRequest;

public class BtnListRequest extends BaseRequest {


  public BtnListRequest(int type) {

    this.type = type;
  }


  public int type;//2 退款规则，其余为活动标签

  @Override
  public String getUrl() {
    // Only 2 matches here; 0, 1 and every other value go to the second path.
    if (type == 2) {
      return "/api/Account/tuik_rule";
    } else {
      return "/api/account/activitylabel";
    }

  }
}
