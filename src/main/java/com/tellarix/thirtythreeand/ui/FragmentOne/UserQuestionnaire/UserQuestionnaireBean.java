package com.tellarix.thirtythreeand.ui.FragmentOne.UserQuestionnaire;

import com.tellarix.thirtythreeand.ui.FragmentTwo.FineSearch.FineSearchBean;

/**
 * A choice on a questionnaire page: the same picker-grid choice as fine search's (page id, text,
 * value in url, picked or not).
 */
public class UserQuestionnaireBean extends FineSearchBean {

    public UserQuestionnaireBean(int id, String cate_name, int url) {
        super(id, cate_name, url);
    }

    public UserQuestionnaireBean(int id, String cate_name, int url, int isSelect) {
        super(id, cate_name, url, isSelect);
    }
}
