/*
 * Declares no fields of its own; its only role is to point CommonFileRequest at
 * /api/account/get_country.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.request;

import com.tellarix.thirtythreeand.base.CommonFileRequest;

public class GuojiaListRequest extends CommonFileRequest {

    @Override
    public String getUrl() {
        return "/api/account/get_country";
    }
}
