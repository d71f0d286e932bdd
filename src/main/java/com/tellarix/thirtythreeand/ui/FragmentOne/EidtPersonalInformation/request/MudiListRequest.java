/*
 * Declares no fields; its only override points CommonFileRequest at /api/user/friend.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.request;

import com.tellarix.thirtythreeand.base.CommonFileRequest;

public class MudiListRequest extends CommonFileRequest {

    @Override
    public String getUrl() {
        return "/api/user/friend";
    }
}
