/*
 * Parameterless request whose getUrl gives the path /api/index/gn_list.
 */
package com.tellarix.thirtythreeand.ui.login.request;

import com.tellarix.requestlib.BaseRequest;

public class GnListRequest extends BaseRequest {


    @Override
    public String getUrl() {
        return "/api/index/gn_list";
    }
}
