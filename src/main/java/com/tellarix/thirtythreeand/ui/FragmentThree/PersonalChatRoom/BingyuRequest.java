/*
 * Request type whose only override returns the relative path of the get_pobingyu endpoint.
 */
package com.tellarix.thirtythreeand.ui.FragmentThree.PersonalChatRoom;

import com.tellarix.requestlib.BaseRequest;

public class BingyuRequest extends BaseRequest {
    @Override
    public String getUrl() {
        return "/api/Secondary/get_pobingyu";
    }
}
