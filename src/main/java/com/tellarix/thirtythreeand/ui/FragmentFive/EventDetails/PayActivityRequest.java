/*
 * Request that sends uid, id and type, each under the @FieldName key of the same name, to one
 * fixed path whatever the field values.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive.EventDetails;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class PayActivityRequest extends BaseRequest {
  @FieldName("uid")
  public String uid;

  @FieldName("id")
  public String id;

  @FieldName("type")
  public String type;

  public PayActivityRequest(String uid, String id,String type) {
    this.uid = uid;
    this.id = id;
    this.type = type;
  }

  @Override
  public String getUrl() {

      return "/api/Account/bmactivity";

  }
}
