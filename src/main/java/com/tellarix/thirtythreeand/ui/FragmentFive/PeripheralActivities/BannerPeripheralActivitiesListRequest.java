/*
 * Request without parameters for the activity banner; getUrl always returns one fixed path.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive.PeripheralActivities;

import com.tellarix.requestlib.BaseRequest;

public class BannerPeripheralActivitiesListRequest extends BaseRequest {

  @Override
  public String getUrl() {
    return "/api/secondary/activitybanner";
  }
}
