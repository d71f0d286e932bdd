/*
 * Parameterless request whose getUrl gives the path /api/secondary/check_ver.
 */
package com.tellarix.thirtythreeand.ui.login.request;

import com.tellarix.requestlib.BaseRequest;

public class UpRequest extends BaseRequest {


    @Override
    public String getUrl() {
        return "/api/secondary/check_ver";
    }
}
