/*
 * Request for video prices; it sends no fields, only the fixed path.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.request;

import com.tellarix.requestlib.BaseRequest;

/**
 * 视频价格
 */
public class MyDetailPriveRequest extends BaseRequest {
    @Override
    public String getUrl() {
        return "/api/account/get_video_price";
    }
}
