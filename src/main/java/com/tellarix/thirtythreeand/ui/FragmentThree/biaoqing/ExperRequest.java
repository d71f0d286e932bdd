/*
 * Request that only sets its endpoint, the sticker-pack list address in UrlConfig.
 */
package com.tellarix.thirtythreeand.ui.FragmentThree.biaoqing;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.thirtythreeand.config.UrlConfig;

public class ExperRequest extends BaseRequest {
    @Override
    public String getUrl() {
        return UrlConfig.bqb_list;
    }
}
