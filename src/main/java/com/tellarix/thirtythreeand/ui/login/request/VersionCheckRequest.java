/*
 * Version check whose request carries no fields, leaving only the path from UrlConfig.version.
 */
package com.tellarix.thirtythreeand.ui.login.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.thirtythreeand.config.UrlConfig;

public class VersionCheckRequest extends BaseRequest {

    /**
     * The token argument is discarded and never stored.
     */
    public VersionCheckRequest(String token){

    }

    @Override
    public String getUrl() {
        return UrlConfig.version;
    }
}
