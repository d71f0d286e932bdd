/*
 * Request with no fields whose getUrl returns a fixed string literal as its path.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive;

import com.tellarix.requestlib.BaseRequest;

public class FiveRequest extends BaseRequest {
    @Override
    public String getUrl() {
        return "UrlConfig.paihang_url";
    }
}
