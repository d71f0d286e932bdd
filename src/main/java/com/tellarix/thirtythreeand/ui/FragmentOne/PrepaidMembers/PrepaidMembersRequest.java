/*
 * Request for /api/Account/cz_lst that adds no fields of its own.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.PrepaidMembers;

import com.tellarix.requestlib.BaseRequest;

public class PrepaidMembersRequest extends BaseRequest {
    @Override
    public String getUrl() {
        return "/api/Account/cz_lst";
    }
}
