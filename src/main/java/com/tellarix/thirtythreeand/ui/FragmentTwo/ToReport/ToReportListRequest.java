/*
 * Request for the getcomplaintype endpoint; everything besides the path comes from BaseRequest.
 */
package com.tellarix.thirtythreeand.ui.FragmentTwo.ToReport;

import com.tellarix.requestlib.BaseRequest;

public class ToReportListRequest extends BaseRequest {

    @Override
    public String getUrl() {
        return "/api/Account/getcomplaintype";
    }
}
