/*
 * Parameterless request whose getUrl gives the path /api/index/get_info.
 */
package com.tellarix.thirtythreeand.ui.login.request;

import com.tellarix.requestlib.BaseRequest;

public class GsRequest extends BaseRequest {


    @Override
    public String getUrl() {
        return "/api/index/get_info";
    }
}
