/*
 * Request without parameters whose getUrl always returns the get_chatset path.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive.EventDetails;

import com.tellarix.requestlib.BaseRequest;

public class ShezhiHyRequest extends BaseRequest {
  @Override
  public String getUrl() {
    return "/api/Account/get_chatset";
  }
}
