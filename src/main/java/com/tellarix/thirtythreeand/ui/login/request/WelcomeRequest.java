/*
 * Parameterless request whose path is read from UrlConfig.get_homepage each time getUrl is called.
 */
package com.tellarix.thirtythreeand.ui.login.request;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.thirtythreeand.config.UrlConfig;

/**
 * 欢迎页请求bean
 */

public class WelcomeRequest extends BaseRequest {


    @Override
    public String getUrl() {
        return UrlConfig.get_homepage;
    }
}
