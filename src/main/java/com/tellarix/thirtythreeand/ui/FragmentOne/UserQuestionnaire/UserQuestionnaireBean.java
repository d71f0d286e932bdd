package com.tellarix.thirtythreeand.ui.FragmentOne.UserQuestionnaire;

/**
 * A choice on a questionnaire page: the page id, its text, its value (url) and whether it is picked.
 */
public class UserQuestionnaireBean {
    private int id;
    private String cate_name;
    private int url;
    private int isSelect;

    public UserQuestionnaireBean(int id, String cate_name, int url) {
        this(id, cate_name, url, 0);
    }

    public UserQuestionnaireBean(int id, String cate_name, int url, int isSelect) {
        this.id = id;
        this.cate_name = cate_name;
        this.url = url;
        this.isSelect = isSelect;
    }

    public String getCate_name() {
        return cate_name;
    }

    public int getUrl() {
        return url;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }
}
