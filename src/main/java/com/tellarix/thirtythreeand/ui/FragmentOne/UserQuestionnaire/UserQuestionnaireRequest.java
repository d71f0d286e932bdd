package com.tellarix.thirtythreeand.ui.FragmentOne.UserQuestionnaire;

import com.tellarix.requestlib.BaseRequest;

/**
 * A request with no form fields; its only behavior is the literal path string returned by getUrl.
 */
public class UserQuestionnaireRequest extends BaseRequest {

    @Override
    public String getUrl() {
        return "UrlConfig.get_column";
    }
}
