/*
 * Request for the /api/Account/search_user endpoint; the term passed in is sent as the field named
 * card.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.SearchList;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;

public class SearchListRequest extends BaseRequest {

    @FieldName(value="card")
    public String card;
    public SearchListRequest(String card) {
        this.card = card;
    }

    @Override
    public String getUrl() {
        return "/api/Account/search_user";
    }
}
