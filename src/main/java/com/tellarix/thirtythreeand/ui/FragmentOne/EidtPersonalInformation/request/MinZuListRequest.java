/*
 * Declares no fields; it only supplies the /api/Account/get_minzu path to CommonFileRequest.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.request;

import com.tellarix.thirtythreeand.base.CommonFileRequest;

public class MinZuListRequest extends CommonFileRequest {

    @Override
    public String getUrl() {
        return "/api/Account/get_minzu";
    }
}
