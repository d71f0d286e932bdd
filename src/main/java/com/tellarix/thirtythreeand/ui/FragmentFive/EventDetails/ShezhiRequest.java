/*
 * Request without parameters whose getUrl always returns the get_huodongset path.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive.EventDetails;

import com.tellarix.requestlib.BaseRequest;

public class ShezhiRequest extends BaseRequest {
  @Override
  public String getUrl() {
    return "/api/account/get_huodongset";
  }
}
